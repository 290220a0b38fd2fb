/*
 * Groups the event codes as integer constants in an interface's companion object, so callers can
 * read them as EventFlag.Name. The values run from 1001 through 1031, and each number in that
 * range belongs to exactly one constant, so no two names share a code.
 */
package cn.drarivo.qianhui.api

interface EventFlag {
    /**
     * Each const val is a compile-time Int, so its number is copied into every place that uses it.
     */
    companion object{
        /**魔力花瓣*/
        const val MagicStr=1001
        /**
         * Entries are not listed in numeric order, so check every value before adding one. The
         * first free code is 1032.
         */
        const val ChatFragmentEditStr=1023
        /**刷新图片数据*/
        const val RefreshPictureRefreshData=1002
        /**刷新命理花瓣数据*/
        const val EventTaskPagetxt=1003
        const val LoginAccess=1004
        const val RefreshVideoRefreshData=1010
        const val JumpToHistory=1011
        const val HomeCreateNewVideoSuccess=1008
        const val VideoMagicStr=1009
        const val installAPK=1007
        const val HomeToPage=1005
        const val HomeCreateNewPicSuccess=1006
        const val RefreshMusicRefreshData=1014
        const val RefreshOnePicRefreshData=1015//一键生成壁纸页刷新
        const val HomeShowPicRecommendationFragment=1016//生成壁纸页面
        const val HomeHidePicRecommendationFragment=1017//隐藏壁纸页面
        const val RefreshVideoContinueRefreshData=1018// 视频页面继续创作刷新
        const val RefreshVideoJumpToTextImageOne=1019// 跳到文生图第一步

        const val RefreshDanceRefreshData=1020//动漫舞蹈刷新

        const val RefreshVideoJumpToTextImageTWO=1022//第二步回第一步

        const val RefreshSpeakRefreshData=1024// 刷新文本生成语音

        const val RefreshSpeeckRefreshData=1025 // 刷新删除语音

        const val MainDownLoad=1026 // 主页下载
        const val RefreshSpeeckRefreshDataFromMusic=1027//生成语音列表页面
        const val RefreshShapeRefreshData=1028 //虚拟形象列表页面
        const val RefreshEmojiRefreshData=1029 //虚拟表情
        const val RefreshVideoVoiceRefreshData=1030 //视频回音
        const val RefreshVideoHDRefreshData=1031 //视频高清成功
        const val HomeCreateNewMusicSuccess=1012
        const val HomeMusicAI_LyricSuccess=1013
        const val RefreshSingRefreshData=1021

    }
}
