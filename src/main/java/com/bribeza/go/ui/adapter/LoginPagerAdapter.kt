/*
 * Supplies the three pages of a ViewPager, each built from one layout binding whose icon, texts,
 * action button and three coloured indicator images change with the page index. `instantiateItem`
 * inflates the page, adds its root to the container and returns that root as the page key.
 * `isViewFromObject` matches on that key, and `destroyItem` removes the view again. Icons, and on
 * the first page the inline image in the hint, are chosen from the current language returned by
 * `StringUtil.getLanguage()`.
 */
package com.bribeza.go.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.ItemPreLoginCellLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.loopSetImage

/**
 * Holds the activity, which is used for inflating and is passed to `loopSetImage`.
 */
class LoginPagerAdapter(private val mActivity: BaseActivity) : PagerAdapter() {

    override fun isViewFromObject(view: View, p0: Any): Boolean {
        // The key returned by `instantiateItem` is the root view itself, so a page matches only
        // its own view.
        return  view ==p0
    }

    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        if (v is View) {
            // Only View keys are removed, which matches what `instantiateItem` returns.
            container.removeView(v)
        }
    }

    override fun getCount(): Int {
        // Fixed at three pages; positions 0 and 1 have their own branches, and every other
        // position uses the third layout.
        return 3
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent, then added to the container here, since the pager expects
        // `instantiateItem` to attach the page itself.
        val binding = ItemPreLoginCellLayoutBinding.inflate(LayoutInflater.from(mActivity))
        container.addView(binding.root)
        when (position) {
            0 -> {
                // The hint text goes through `loopSetImage` with the marker "New*" and a mipmap.
                // EN and any unlisted language keep this `w2` version, and TW and CN rebuild it
                // with their own mipmap.
                var s = ResourceUtils.getString(R.string.n9).loopSetImage(
                    imageReplace = "New*",activity = mActivity, resId = R.mipmap.w2
                )
                // For languages other than EN, TW and CN, the icon keeps whatever the layout sets.
                when (StringUtil.getLanguage()) {
                    LanguageEnum.EN -> {
                        binding.iconImage.setImageResource(R.mipmap.i3)
                    }

                    LanguageEnum.TW -> {
                        binding.iconImage.setImageResource(R.mipmap.j3)
                        s = ResourceUtils.getString(R.string.n9).loopSetImage(
                            imageReplace = "New*",activity = mActivity, resId = R.mipmap.x2
                        )
                    }

                    LanguageEnum.CN -> {
                        binding.iconImage.setImageResource(R.mipmap.k3)
                        s = ResourceUtils.getString(R.string.n9).loopSetImage(
                            imageReplace = "New*",activity = mActivity, resId =R.mipmap.y2
                        )
                    }
                    else -> {}
                }
                binding.hintText.text = s
                binding.messageText.text = ResourceUtils.getString(R.string.k9)
                // The action button is shown only on the last page.
                binding.actionButton.visibility = View.GONE
                // The three avatar images act as a page indicator: on page 0 the first uses colour
                // `k` and the rest `z`, and pages 1 and 2 move `k` to the second and third images.
                binding.firstAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.k
                        )
                    )
                )
                binding.secondAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
                binding.thirdAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
            }

            1 -> {
                // The icon follows the same per-language pattern as on page 0, but the hint is a
                // plain string with no inline image.
                when (StringUtil.getLanguage()) {
                    LanguageEnum.EN -> {
                        binding.iconImage.setImageResource(R.mipmap.h3)
                    }

                    LanguageEnum.TW -> {
                        binding.iconImage.setImageResource(R.mipmap.o3)
                    }

                    LanguageEnum.CN -> {
                        binding.iconImage.setImageResource(R.mipmap.p3)
                    }
                    else -> {}
                }
                // Plain hint and message strings for the second page.
                binding.hintText.text = ResourceUtils.getString(R.string.m9)
                binding.messageText.text = ResourceUtils.getString(R.string.j9)
                binding.actionButton.visibility = View.GONE
                // The second image takes colour `k` here, marking page 1.
                binding.firstAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
                binding.secondAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.k
                        )
                    )
                )
                binding.thirdAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
            }

            else -> {
                // This branch also covers any position above 2, though `getCount` limits the pager
                // to three pages.
                when (StringUtil.getLanguage()) {
                    LanguageEnum.EN -> {
                        binding.iconImage.setImageResource(R.mipmap.l3)
                    }

                    LanguageEnum.TW -> {
                        binding.iconImage.setImageResource(R.mipmap.m3)
                    }

                    LanguageEnum.CN -> {
                        binding.iconImage.setImageResource(R.mipmap.n3)
                    }
                    else -> {}
                }
                binding.hintText.text = ResourceUtils.getString(R.string.o9)
                binding.messageText.text = ResourceUtils.getString(R.string.l9)
                // Only the last page shows the action button.
                binding.actionButton.visibility = View.VISIBLE
                binding.firstAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
                binding.secondAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.z
                        )
                    )
                )
                // The third image takes colour `k` here, marking the last page.
                binding.thirdAvatarImage.setImageDrawable(
                    ColorDrawable(
                        ResourceUtils.getColor(
                            R.color.k
                        )
                    )
                )
            }
        }
        // The root view is returned as the page key that `isViewFromObject` and `destroyItem`
        // receive later.
        return binding.root
    }
}
