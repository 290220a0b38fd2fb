/*
 * Binds each image-generation history record into a grid cell and picks one of three looks from
 * its status. A status below 100 shows a placeholder background, a rotating loading icon and a
 * label. A status of exactly 100 shows the output image and its prompt. Any other value shows the
 * placeholder with an error icon and message. After the branch, every record hides the play icon
 * and sets the check icon from its deleteAble, isChecked and status fields.
 */
package cn.drarivo.qianhui.ui.my.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryPicListBean.HomeHistoryPicBean
import cn.drarivo.qianhui.view.ZAnimation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class MyPicFragmentListAdapter(layoutId: Int, mData: ArrayList<HomeHistoryPicBean>) : BaseQuickAdapter<HomeHistoryPicBean, BaseViewHolder>(layoutId, mData) {
    /**
     * Does nothing for a null item. Every view lookup is null-safe, so a layout without one of
     * these ids just skips that step.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeHistoryPicBean?) {
        if (item != null) {
            // Example: status 40 takes this branch, status 100 the next one, and status 101 or
            // above the error branch.
            if (item.status < 100) {
                // INVISIBLE rather than GONE keeps the prompt's space in the cell, so the grid
                // cell keeps the same height in every state.
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.visibility = View.INVISIBLE
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.run {
                    GlideUtil.loadImageContext(mContext, this, R.drawable.bg_stroke1_r16, R.drawable.bg_stroke1_r16)
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.run {
                    setImageResource(R.mipmap.icon_pic_loading)
                    this.visibility = View.VISIBLE
                    //执行动画
                    val rotate = ZAnimation()
                    rotate.repeatCount = 1
                    rotate.duration = (3000)
                    // 动画开始
                    this.startAnimation(rotate)
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.run {
                    this.visibility = View.VISIBLE
                    text = "生成中"
                }
            } else if (item.status == 100L) {

                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.clearAnimation()

                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.run {
                    text = item.prompt
                    this.visibility = View.VISIBLE
                }

                helper?.itemView?.findViewById<ImageView>(R.id.image)?.run {
                    this.visibility = View.VISIBLE
                    GlideUtil.loadImageContext(mContext, this, item.outImageUrl, R.drawable.bg_stroke1_r16)
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.run {
                    this.visibility = View.GONE
                    clearAnimation()
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.run {
                    this.visibility = View.GONE
                }
            } else {

                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.clearAnimation()

                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.visibility = View.INVISIBLE
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.run {
                    GlideUtil.loadImageContext(mContext, this, R.drawable.bg_stroke1_r16, R.drawable.bg_stroke1_r16)
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.run {
                    this.visibility = View.VISIBLE
                    setImageResource(R.mipmap.icon_pic_info_error)
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.run {
                    this.visibility = View.VISIBLE
                    // Falls back to the fixed label only when errorMessage is null.
                    text = if (item.errorMessage != null) item.errorMessage else "生成失败"
                }
            }
            helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.run {
                this.visibility = View.GONE
            }
            helper?.itemView?.findViewById<ImageView>(R.id.iv_check)?.run {
                // The check icon needs both deleteAble and a status of 100 or above. A pending
                // record with status 50 is never drawn as checked, even when isChecked is true.
                this.visibility = if (item.deleteAble && item.status >= 100) View.VISIBLE else View.GONE
                setImageResource(if (item.isChecked && item.status >= 100) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
            }
        }
    }
}
