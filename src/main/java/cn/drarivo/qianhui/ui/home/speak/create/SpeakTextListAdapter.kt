/*
 * Binds HomeSpeakCreateBean.TagBean items into rows that show the tag name in a plain label and a
 * pressed label. A selected row shows the pressed background, the pressed label and a play icon.
 * Clicking that icon calls the owning SpeakCreateFragment: it either calls playAudioForView with
 * the item url and the icon view, or calls stopAudio and resets the icon. An unselected row hides
 * the icon and gives it an empty listener.
 */
package cn.drarivo.qianhui.ui.home.speak.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeSpeakCreateBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpeakTextListAdapter(
    superfragment: SpeakCreateFragment?,
    layoutId: Int,
    mData: ArrayList<HomeSpeakCreateBean.TagBean>
) : BaseQuickAdapter<HomeSpeakCreateBean.TagBean, BaseViewHolder>(layoutId, mData) {
    /**
     * When this field is null, the play and stop calls below do nothing.
     */
    var fragment: SpeakCreateFragment? = superfragment

    override fun convert(holder: BaseViewHolder?, item: HomeSpeakCreateBean.TagBean?) {
        holder?.getView<TextView>(R.id.tv_name)?.text = item?.name
        holder?.getView<TextView>(R.id.tv_name_press)?.text = item?.name
        // Only an exact true selects the row, so a null item or a null flag takes the unselected
        // path.
        if (item?.selected == true) {
            //选中
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.VISIBLE

            holder?.getView<ImageView>(R.id.imagePlay)?.let {
                it.visibility = View.VISIBLE
                // The play image is set again on every bind, so a recycled row never starts out
                // with an image left from a previous item.
                it.setImageResource(R.mipmap.icon_speak_play)
                // The row reads its playback state from the icon itself. It compares the current
                // drawable's constant state with that of a freshly loaded icon_speak_play, which
                // matches while the view still shows that resource. Any other image takes the stop
                // path.
                it.setOnClickListener { _ ->
                    // 当前显示播放图标时开始播放，否则停止
                    if (it.drawable?.constantState == fragment?.mContext?.let { it2 ->
                            ContextCompat.getDrawable(
                                it2,
                                R.mipmap.icon_speak_play
                            )
                        }?.constantState) {
                        // A null url is passed as an empty string instead of skipping the call.
                        fragment?.playAudioForView(
                            item?.url ?: (""),
                            it
                        )
                    } else {
                        fragment?.stopAudio()
                        // Setting the play image after stopping makes the next click take the play
                        // path again.
                        it.setImageResource(R.mipmap.icon_speak_play)
                    }

                }
            }

        } else {
            //未选中
            holder?.getView<ImageView>(R.id.image_bg_press)?.visibility = View.INVISIBLE
            holder?.getView<TextView>(R.id.tv_name_press)?.visibility = View.INVISIBLE
            holder?.getView<ImageView>(R.id.imagePlay)?.let {
                // GONE removes the icon's space in the layout, unlike the INVISIBLE background and
                // pressed label, which keep theirs.
                it.visibility = View.GONE
                it.setImageResource(R.mipmap.icon_speak_play)
                // An empty listener replaces any listener bound for an earlier item, so clicks on
                // this view do nothing.
                it.setOnClickListener { _ ->
                }
            }
        }
    }
}
