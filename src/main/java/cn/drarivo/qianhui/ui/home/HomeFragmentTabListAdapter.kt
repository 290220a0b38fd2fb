/*
 * Binds each item of a home tab's list: name, cover image, button text, hot or new badge, a click
 * target on frontView, and an optional muted, looping preview video. The player shows only when
 * the item has a videoUrl, yet the clip it plays is a bundled raw resource picked by the item's
 * route, and an unknown route leaves the player invisible. Each player is tagged with the owning
 * tab's index and its row position. Setup is skipped while that player is already playing, so
 * rebinding does not restart it.
 */
package cn.drarivo.qianhui.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.base.AppRoute
import cn.drarivo.qianhui.bean.HomeV2ListBean
import cn.drarivo.qianhui.utils.video.MultiSampleVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

/**
 * index identifies the owning tab and becomes part of each player's playTag.
 */
class HomeFragmentTabListAdapter(layoutId: Int, mData: ArrayList<HomeV2ListBean.functionBean.ListBean>, var index: Int, var fragment: HomeFragmentTabFragment) : BaseQuickAdapter<HomeV2ListBean.functionBean.ListBean, BaseViewHolder>(layoutId, mData) {


    companion object {
        /**
         * Prefix of every playTag this adapter sets; the tab index is appended to it.
         */
        const val TAG_HomeFragmentTabListAdapter = "HomeFragmentTabListAdapter"
    }

    override fun convert(helper: BaseViewHolder?, item: HomeV2ListBean.functionBean.ListBean?) {
        // t picks the badge: "h" shows the hot image and "n" the new one. Any other value, or a
        // null item, hides both but keeps their space.
        helper?.itemView?.findViewById<View>(R.id.imageHot)?.visibility = if (item?.t == "h") View.VISIBLE else View.INVISIBLE
        helper?.itemView?.findViewById<View>(R.id.imageNew)?.visibility = if (item?.t == "n") View.VISIBLE else View.INVISIBLE

        helper?.itemView?.findViewById<TextView>(R.id.tv_name)?.also {
            it.text = item?.name
            it.visibility = View.VISIBLE

        }

        helper?.itemView?.findViewById<ImageView>(R.id.image)?.also {
            it.visibility = View.VISIBLE


            GlideUtil.loadImageContext(
                mContext,
                it,
                item?.coverUrl,
                R.drawable.bg_stroke1_r16
            )

        }

        helper?.also {
            // frontView is registered as a child click, so taps on it go to the adapter's
            // child-click listener, not the item-click listener.
            it.addOnClickListener(R.id.frontView)
        }

        helper?.itemView?.findViewById<TextView>(R.id.text_btn)?.also {
            it.text = item?.buttonText
            it.visibility = View.VISIBLE

        }

        // If the item layout has no videoPlayer view, this whole block is skipped.
        helper?.itemView?.findViewById<MultiSampleVideo>(R.id.videoPlayer)?.also { videoPlayer ->
            if (item?.videoUrl.isNullOrEmpty()) {
                videoPlayer.visibility = View.GONE
            } else {

                // Preview videos are played from bundled raw resources chosen by route
                val url: String =
                    if (item?.route == AppRoute.AI_VIDEO.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.tushengshipin
                    } else if (item?.route == AppRoute.AI_VIDEO_INTERACTION.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.tupianhudong
                    } else if (item?.route == AppRoute.SPEECH_VIDEO.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.speech_hq_no_audio
                    } else if (item?.route == AppRoute.SHAPE_VIDEO.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.shape_video_no_audio
                    } else if (item?.route == AppRoute.EMOJI_VIDEO.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.emoji
                    } else if (item?.route == AppRoute.STYLE_RESET.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.fenggezhuanhui
                    } else if (item?.route == AppRoute.AI_MUSIC.name) {
                        "android.resource://" + mContext.packageName + "/" + R.raw.aiyinyue
                    } else {
                        ""
                    }

                // An empty url means the route matched none of the bundled clips; INVISIBLE,
                // unlike GONE, keeps the player's space in the layout.
                if (url.isEmpty()) {
                    videoPlayer.visibility = View.INVISIBLE
                } else {
                    // For example, tab 2, row 3 gives the tag HomeFragmentTabListAdapter2 at
                    // position 3.
                    videoPlayer.playTag = TAG_HomeFragmentTabListAdapter + index
                    videoPlayer.playPosition = helper.position
                    // Read before any setup, so a player already playing from an earlier bind is
                    // left running as it is.
                    val state = videoPlayer.currentPlayer.isInPlayingState


                    val titleTextView = videoPlayer.titleTextView
                    titleTextView.visibility = View.GONE
                    val backButton = videoPlayer.backButton
                    backButton.visibility = View.GONE
                    val fullscreenButton = videoPlayer.fullscreenButton
                    // The empty listener makes the fullscreen button do nothing when tapped.
                    fullscreenButton.setOnClickListener { }


                    videoPlayer.setRotateViewAuto(true)
                    //锁屏横屏
                    videoPlayer.setLockLand(true)
                    videoPlayer.setReleaseWhenLossAudio(false)
                    videoPlayer.setShowFullAnimation(true)
                    // Turns off touch gestures on the video surface.
                    videoPlayer.setIsTouchWiget(false)


                    // Looping makes the preview start over when it ends instead of stopping.
                    videoPlayer.isLooping = true

                    videoPlayer.thumbImageViewLayout?.visibility = View.VISIBLE
                    videoPlayer.thumbImageView?.visibility = View.VISIBLE
                    videoPlayer.setShowPauseCover(true)



                    // Only a player that is not yet playing gets a new source, thumbnail and
                    // start. The thumb is a new full-size ImageView loaded with the same cover as
                    // the item image.
                    if (!state) {
                        videoPlayer.setUp(url, false, "视频")
                        val thumb = ImageView(mContext)
                        thumb.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)


                        GlideUtil.loadImageContext(
                                mContext,
                                thumb,
                                item?.coverUrl,
                                R.drawable.bg_stroke1_r16
                        )
                        videoPlayer.currentPlayer?.setThumbImageView(thumb)
                        // The preview plays muted: the manager mutes the engine that start creates
                        // later, and both channels are also set to zero if one is there already.
                        videoPlayer.gsyVideoManager?.setNeedMute(true)
                        videoPlayer.startPlayLogic()
                        videoPlayer.visibility = View.VISIBLE
                        videoPlayer.gsyVideoManager?.player?.setVolume(0F, 0F)
                    }
                }
            }
        }
    }
}
