package cn.drarivo.qianhui.base

/**
 * banner type
 */

interface BannerRouter {

    companion object {
        const val NEW_YEAR_IMAGE = "NEW_YEAR_IMAGE"//AI写春联
        const val OLD_PHOTO = "OLD_PHOTO"//老照片修复
        const val CERT_PHOTO = "CERT_PHOTO"//智能证件照
        const val GRAFFITI_IMAGE = "GRAFFITI_IMAGE"//智能涂鸦
        const val DOLL_IMAGE = "DOLL_IMAGE"//照片变娃娃
        const val SEASONS_IMAGE = "SEASONS_IMAGE"//四季变换
        const val HAIR_IMAGE = "HAIR_IMAGE"//智能换发型
        const val CLOTHING_IMAGE = "CLOTHING_IMAGE"//智能换衣服
        const val FIX_FACE = "FIX_FACE"//AIPS单人
        const val FIX_HAND = "FIX_HAND"//AIPS组合
        const val MIMIC = "MIMIC"//AI猜成语
        /**
         * The stored value is IMAGE_EXTEND, not the constant's name, so code matching on the
         * string must use IMAGE_EXTEND.
         */
        const val GET_EXTEND_CONFIG = "IMAGE_EXTEND"//智能扩图
        /**
         * The stored value is EXTRACT_LINE, not GET_LINE_IMAGE.
         */
        const val GET_LINE_IMAGE = "EXTRACT_LINE"//AI提取线稿
        /**
         * The stored value is LINE_COLOR, not GET_LINE_COLOR.
         */
        const val GET_LINE_COLOR = "LINE_COLOR"//AI线稿上色
        const val AGE_UPDATE = "AGE_UPDATE"//变身时光机
        const val HD_FIX = "HD_FIX"//智能高清修复
        const val SPEED_SPLIT = "SPEED_SPLIT"//语音转换
        const val PART_RESET = "PART_RESET"//五官置换
        const val STYLE_RESET = "STYLE_RESET"//风格化照片
        const val PHOTO_PRAISE = "PHOTO_PRAISE"//点赞照片
        const val PHOTO_SING = "PHOTO_SING"//唱歌照片
        const val PHOTO_DANCE = "PHOTO_DANCE"//跳舞照片
        const val CLEAR_WATERMARK = "CLEAR_WATERMARK"//去除相机水印
        const val SPEECH = "SPEECH"//演讲照片
        const val VIDEO_SHAPE = "VIDEO_SHAPE"//视频变形
        const val VIDEO_EMOJI = "VIDEO_EMOJI"//视频对口型
        const val CHILDREN = "CHILDREN"//儿童追动画
        const val VIDEO_VOICE = "VIDEO_VOICE"//视频配音
        const val VIDEO_HD = "VIDEO_HD"//视频高清修复
        const val VIDEO_WATERMARK = "VIDEO_WATERMARK"//去除视频水印
        const val MERGE = "MERGE"//多图合成
        /**
         * The list keeps declaration order. PHOTO_SING and PHOTO_DANCE are declared above but are
         * not in this list, so anything iterating bannerType never sees them.
         */
        val bannerType = listOf(
            NEW_YEAR_IMAGE,
            OLD_PHOTO,//老照片修复
            CERT_PHOTO,//智能证件照
            GRAFFITI_IMAGE,//天马行空
            DOLL_IMAGE,//魔法娃娃屋
            SEASONS_IMAGE,//时空转换
            HAIR_IMAGE,//智能换发型
            CLOTHING_IMAGE,//智能换衣服
            FIX_FACE,//AIPS单人面部
            FIX_HAND,//AIPS组合面部
            MIMIC,//AI猜成语
            GET_EXTEND_CONFIG,//智能扩图
            GET_LINE_IMAGE,//AI提取线稿
            GET_LINE_COLOR,//AI提取线稿上色
            AGE_UPDATE,//变身时光机
            HD_FIX,//智能修复
            SPEED_SPLIT,//语音转换
            PART_RESET,//五官置换
            STYLE_RESET,//风格化照片
            PHOTO_PRAISE,//点赞照片
            CLEAR_WATERMARK,//去水印
            SPEECH,//演讲照片
            VIDEO_SHAPE,//视频变形
            VIDEO_EMOJI,//视频对口型
            CHILDREN,//儿童追动画
            VIDEO_VOICE,//视频配音
            VIDEO_HD,//视频修复
            VIDEO_WATERMARK,//视频去水印
            MERGE,//多图合成
        )
    }
}
