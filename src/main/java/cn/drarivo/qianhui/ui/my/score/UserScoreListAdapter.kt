/*
 * Binds one point-change record per row. notes and createTime fill the text views, and
 * changePoints goes to one of two score views, chosen by the add flag.
 */
package cn.drarivo.qianhui.ui.my.score

import android.view.View
import android.widget.TextView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.UserCoreListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserScoreListAdapter(layoutId: Int, mData: ArrayList<UserCoreListBean.UserCoreBean>) : BaseQuickAdapter<UserCoreListBean.UserCoreBean, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: UserCoreListBean.UserCoreBean?) {
        helper?.itemView?.apply {
            findViewById<TextView>(R.id.text_name)?.apply {
                text = item?.notes
            }
            findViewById<TextView>(R.id.text_time)?.apply {
                text = item?.createTime
            }
            findViewById<TextView>(R.id.text_sub_score)?.apply {
                text = item?.changePoints
                // Only an explicit false shows the deduction view and only true shows the addition
                // view, so when add is null neither score view is visible.
                visibility = if (item?.add == false) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.text_add_score)?.apply {
                text = item?.changePoints
                visibility = if (item?.add == true) View.VISIBLE else View.GONE
            }
        }
    }
}
