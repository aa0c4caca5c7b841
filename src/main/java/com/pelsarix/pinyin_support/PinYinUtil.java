package com.pelsarix.pinyin_support;

import android.content.Context;
import android.os.Build;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Pinyin and language helpers: the app's language environment (from its configuration) and the
 * pinyin spelling of Chinese names, which pinyin4j produces, for sorting and index letters.
 */
public final class PinYinUtil {

  private static Context sContext;

  private PinYinUtil() {
  }

  /** Keeps the application context whose configuration tells the language. */
  public static void init(Context context) {
    sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  private static Locale locale() {
    if (sContext != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        if (!sContext.getResources().getConfiguration().getLocales().isEmpty()) {
          return sContext.getResources().getConfiguration().getLocales().get(0);
        }
      } else {
        return sContext.getResources().getConfiguration().locale;
      }
    }
    return Locale.getDefault();
  }

  /** The language environment as language-country, such as zh-CN, zh-TW or en-US. */
  public static String getLanguageEnv() {
    Locale locale = locale();
    String country = locale.getCountry();
    return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
  }

  /** Whether the app runs in Chinese (any region). */
  public static boolean isChinese() {
    return "zh".equals(locale().getLanguage());
  }

  /** Whether the character is a CJK ideograph. */
  public static boolean charIsChinese(char c) {
    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
    return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
        || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
        || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
  }

  /** The text with each Chinese character spelt in lower-case pinyin without tones; other characters stay. */
  public static String getPingYin(String text) {
    if (text == null) {
      return "";
    }
    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    format.setVCharType(HanyuPinyinVCharType.WITH_V);
    StringBuilder out = new StringBuilder();
    for (char c : text.toCharArray()) {
      if (charIsChinese(c)) {
        try {
          String[] spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
          if (spellings != null && spellings.length > 0) {
            out.append(spellings[0]);
            continue;
          }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
          // WITH_V and WITHOUT_TONE always combine; the character is kept as it is
        }
      }
      out.append(c);
    }
    return out.toString();
  }
}
