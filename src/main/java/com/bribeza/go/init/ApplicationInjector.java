/*
 * Static setters that each copy one argument into the same-named field of a given GoApplication,
 * with no checks, so a null argument is stored as is. GoApplication is used without an import, so
 * it shares this package, and its fields must be at least package-private for these direct writes
 * to compile. The setters are independent of one another and can be called in any order. Whoever
 * calls them must do so before code reads the fields.
 */
package com.bribeza.go.init;

import com.bribeza.go.greendao.manager.JsonCacheDaoManager;
import com.bribeza.go.greendao.manager.MessageDaoManager;
import com.bribeza.go.greendao.manager.RecentManager;
import com.bribeza.go.greendao.manager.RecordDaoManager;
import com.bribeza.go.greendao.manager.SipProfileInfoManager;
import com.bribeza.go.greendao.manager.SipSessionManager;
import com.bribeza.go.greendao.manager.UserSessionManager;
import com.bribeza.go.network.HttpDoMain;
import com.bribeza.go.utils.imageLoadUtil.ImageLoader;

/**
 * Assigns the injected dependencies to the fields of {@link GoApplication}.
 */
public final class ApplicationInjector {

  /**
   * The target must not be null, or the field write throws NullPointerException. A second call
   * overwrites the earlier value.
   */
  public static void setCacheDaoManager(GoApplication target, JsonCacheDaoManager cacheDaoManager) {
    target.cacheDaoManager = cacheDaoManager;
  }

  public static void setDomain(GoApplication target, HttpDoMain domain) {
    target.domain = domain;
  }

  public static void setImageLoader(GoApplication target, ImageLoader imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void setMessageDaoManager(GoApplication target, MessageDaoManager messageDaoManager) {
    target.messageDaoManager = messageDaoManager;
  }

  public static void setRecentManager(GoApplication target, RecentManager recentManager) {
    target.recentManager = recentManager;
  }

  public static void setRecordDaoManager(GoApplication target, RecordDaoManager recordDaoManager) {
    target.recordDaoManager = recordDaoManager;
  }

  public static void setSipProfileInfoManager(GoApplication target, SipProfileInfoManager sipProfileInfoManager) {
    target.sipProfileInfoManager = sipProfileInfoManager;
  }

  public static void setSipSessionManager(GoApplication target, SipSessionManager sipSessionManager) {
    target.sipSessionManager = sipSessionManager;
  }

  public static void setUserSessionManager(GoApplication target, UserSessionManager userSessionManager) {
    target.userSessionManager = userSessionManager;
  }
}
