/*
 * Holds server addresses as compile-time string constants, grouped by feature: login, startup
 * config, home-page image and video tools, AI drawing, uploads, account, AI video, AI music and
 * agreement pages. All but the last four are built by joining HOST_API with a fixed path, so the
 * host is set in one place. Callers read them through the interface name, for example
 * DUrl.AI_CHAT_COMPLETIONS. No state is held and nothing runs at run time, so no call order
 * matters.
 */
package cn.drarivo.qianhui.api

/**
 * The interface declares no abstract members, so it serves only as a namespace and nothing has to
 * implement it to read these values.
 */
interface DUrl {
    /**
     * Because each value is const in a companion object, the compiler inlines it into the code
     * that reads it. A change here reaches a caller only when that caller is compiled again.
     */
    companion object {
        //正式服主域名
        const val HOST_API = "https://api.service.example"
         /**
          * HOST_API plus the path is folded into one string at compile time. Editing HOST_API
          * moves this address and every other HOST_API-based one at once. The path is kept exactly
          * as the server expects it.
          */
         const val APP_GETCURRENTUSER = HOST_API + "/openplatfrom-authserver/user/getCurrentUser"
        const val API_LOGIN_WX = HOST_API + "/login/wx";//微信登录
        const val API_MOBILE_CODE = HOST_API + "/login/mobile_code";//手机号登录：发送验证码
        const val API_MOBILE_TOKEN = HOST_API + "/login/mobile_token";//手机登录：验证码登录
        const val AI_POST_MONITOR_BACK_ACTIVATE = HOST_API + "/monitor_back/activate";//监控服务的激活
         //启动
         const val AI_GET_CONFIG_OOOO = HOST_API + "/config/oooo";
         const val AI_GET_CONFIG_OPEN_PAY_PAGE = HOST_API + "/config/open_pay_page";
         //发送短信
         const val API_SMS_LOGIN = HOST_API + "/sms/login/";
     //首页
         const val AI_HOME_GET_INDEX = HOST_API + "/home/index";
         /**
          * The home index exists under two paths, /home/index and /home/v2/index. Which one a
          * screen reads is decided by the caller, not here.
          */
         const val AI_HOME_GET_V2_INDEX = HOST_API + "/home/v2/index";
         const val AI_HOME_GET_AGE_UPDATE_CONFIG = HOST_API + "/ai_image/get_age_update_config";
         const val AI_HOME_GET_CERT_PHOTO_CONFIG = HOST_API + "/ai_image/get_cert_photo_config";
         const val AI_HOME_GET_CHILDREN_CONFIG = HOST_API + "/ai_image/get_children_config";
         const val AI_HOME_GET_CLEAR_WATERMARK_CONFIG = HOST_API + "/ai_image/get_clear_watermark_config";
         const val AI_HOME_GET_CLOTHING_CONFIG = HOST_API + "/ai_image/get_clothing_config";
         const val AI_HOME_GET_DOLL_CONFIG = HOST_API + "/ai_image/get_doll_config";
         const val AI_HOME_GET_EXTEND_CONFIG = HOST_API + "/ai_image/get_extend_config";
         const val AI_HOME_GET_FIX_FACE_CONFIG = HOST_API + "/ai_image/get_fix_face_config";
         const val AI_HOME_GET_FIX_HAND_CONFIG = HOST_API + "/ai_image/get_fix_hand_config";
         const val AI_HOME_GET_GRAFFITI_NEW_YEAR_CONFIG = HOST_API + "/ai_image/get_graffiti_new_year_config";
         const val AI_HOME_GET_HAIR_CONFIG = HOST_API + "/ai_image/get_hair_config";
         const val AI_HOME_GET_HD_FIX_CONFIG = HOST_API + "/ai_image/get_hd_fix_config";
         const val AI_HOME_GET_LINE_CONFIG = HOST_API + "/ai_image/get_line_config";
         const val AI_HOME_GET_MIMIC_CONFIG = HOST_API + "/ai_image/get_mimic_config";
         const val AI_HOME_GET_OLD_PHOTO_CONFIG = HOST_API + "/ai_image/get_old_photo_config";
         /**
          * Unlike its /ai_image neighbours, this config and the speech config below point at
          * /ai_video. That matches generate_shape and generate_speech further down.
          */
         const val AI_HOME_GET_PHOTO_SHAPE_CONFIG = HOST_API + "/ai_video/shape_config";
         const val AI_HOME_GET_PHOTO_SPEECH_CONFIG = HOST_API + "/ai_video/speech_config";
         const val AI_HOME_GET_PART_RESET_CONFIG = HOST_API + "/ai_image/get_part_reset_config";
         const val AI_HOME_GET_PHOTO_PRAISE_CONFIG = HOST_API + "/ai_image/get_photo_praise_config";
         const val AI_HOME_GET_SEASONS_CONFIG = HOST_API + "/ai_image/get_seasons_config";
         const val AI_HOME_GET_SPEED_SPLIT_CONFIG = HOST_API + "/ai_image/get_speed_split_config";
         const val AI_HOME_GET_STYLE_RESET_CONFIG = HOST_API + "/ai_image/get_style_reset_config";
         /**
          * The doubled GET in the name does not appear in the path, which is plain
          * get_merge_config. Its generate partner is AI_HOME_POST_GENERATE_MERGE.
          */
         const val AI_HOME_GET_GET_MERGE_CONFIG = HOST_API + "/ai_image/get_merge_config";
         const val AI_HOME_GET_CHAT_CONFIG = HOST_API + "/chat/config";
         const val AI_HOME_GET_CHAT_REPORT = HOST_API + "/chat/report";
         const val AI_CHAT_COMPLETIONS = HOST_API + "/chat/completions";//聊天回答（流式）
         const val AI_HOME_POST_GENERATE_AGE_UPDATE_IMAGE = HOST_API + "/ai_image/generate_age_update_image";
         const val AI_HOME_POST_GENERATE_CERT_PHOTO = HOST_API + "/ai_image/generate_cert_photo";
         const val AI_HOME_POST_GENERATE_CHILDREN = HOST_API + "/ai_image/generate_children";
         const val AI_HOME_POST_GENERATE_CLEAR_WATERMARK_IMAGE = HOST_API + "/ai_image/generate_clear_watermark_image";
         const val AI_HOME_POST_GENERATE_CLOTHING_IMAGE = HOST_API + "/ai_image/generate_clothing_image";
         const val AI_HOME_POST_GENERATE_DOLL_IMAGE = HOST_API + "/ai_image/generate_doll_image";
         const val AI_HOME_POST_GENERATE_AI_EXTEND = HOST_API + "/ai_image/generate_ai_extend";
         const val AI_HOME_POST_GENERATE_FIX_FACE = HOST_API + "/ai_image/generate_fix_face";
         const val AI_HOME_POST_GENERATE_FIX_HAND = HOST_API + "/ai_image/generate_fix_hand";
         const val AI_HOME_POST_GENERATE_HAIR_IMAGE = HOST_API + "/ai_image/generate_hair_image";
         const val AI_HOME_POST_GENERATE_HD_FIX_IMAGE = HOST_API + "/ai_image/generate_hd_fix_image";
         const val AI_HOME_POST_GENERATE_LINE_IMAGE = HOST_API + "/ai_image/generate_line_image";
         const val AI_HOME_POST_GENERATE_MIMIC = HOST_API + "/ai_image/generate_mimic";
         const val AI_HOME_POST_GENERATE_OLD_PHOTO = HOST_API + "/ai_image/generate_old_photo";
         const val AI_HOME_POST_GENERATE_PART_RESET_IMAGE = HOST_API + "/ai_image/generate_part_reset_image";
         const val AI_HOME_POST_GENERATE_SPEED_SPLIT_IMAGE = HOST_API + "/ai_image/generate_speed_split_image";
         const val AI_HOME_POST_GENERATE_MERGE = HOST_API + "/ai_image/generate_merge";
         const val AI_HOME_POST_GENERATE_PHOTO_PRAISE_IMAGE = HOST_API + "/ai_image/generate_photo_praise_image";
         /**
          * The name speaks of a new-year photo, but the path is generate_graffiti_image. It pairs
          * with get_graffiti_new_year_config above.
          */
         const val AI_HOME_POST_GENERATE_NEW_YEAR_PHOTO = HOST_API + "/ai_image/generate_graffiti_image";
         const val AI_HOME_POST_GENERATE_SEASONS_IMAGE = HOST_API + "/ai_image/generate_seasons_image";
         const val AI_HOME_POST_GENERATE_STYLE_RESET_IMAGE = HOST_API + "/ai_image/generate_style_reset_image";

    //ai 画图
     const val AI_IMAGE_POST_GENERATE = HOST_API + "/ai_image/generate";
     /**
      * The image, video and music sections each carry the same five kinds of address: generate,
      * delete, config, history and task lookup.
      */
     const val AI_IMAGE_POST_DELETE = HOST_API + "/ai_image/delete";
     const val AI_IMAGE_GET_CONFIG = HOST_API + "/ai_image/get_config";
     const val AI_IMAGE_GET_GET_IMAGE_TRIAL = HOST_API + "/ai_image/get_image_trial";
     const val AI_IMAGE_GET_HISTORY = HOST_API + "/ai_image/history";
     /**
      * The trailing slash means a value appended to this constant becomes the next path segment.
      * For example, AI_IMAGE_GET_TASK + "42" gives HOST_API + "/ai_image/task/42". Appending a
      * value that itself begins with a slash would produce a double slash.
      */
     const val AI_IMAGE_GET_TASK = HOST_API + "/ai_image/task/";
     const val AI_IMAGE_GET_DOWNLOADS = HOST_API + "/ai_image/get_downloads";
     const val AI_IMAGE_GET_GENERATE_PROMPT = HOST_API + "/ai_image/generate_prompt";
     const val AI_IMAGE_GET_RANDOM_PROMPT = HOST_API + "/ai_image/random_prompt";
     const val AI_IMAGE_GET_RECOMMENDS_PAGE = HOST_API + "/ai_image/recommends_page";

     //文件上传
     const val AI_IMAGE_GET_OSS_POLICY = HOST_API + "/upload/get_oss_policy";
     const val AI_IMAGE_GET_OSS_CALLBACK = HOST_API + "/upload/oss_callback";

      //账号相关
     const val AI_IMAGE_GET_USER_GET_INFO = HOST_API + "/user/get_info";
     const val AI_IMAGE_GET_USER_POST_COMPLAINT = HOST_API + "/user/complaint";
     /**
      * Account removal uses three addresses under /user: the log-off request, a status check and a
      * cancel.
      */
     const val AI_IMAGE_GET_USER_POST_LOG_OFF = HOST_API + "/user/log_off";
     const val AI_IMAGE_GET_USER_GET_LOG_OFF_STATUS = HOST_API + "/user/get_log_off_status";
     const val AI_IMAGE_GET_USER_POST_LOG_OFF_CANCEL = HOST_API + "/user/log_off_cancel";
     //版本更新
     const val AI_IMAGE_GET_USER_GET_NEW_VERSION = HOST_API + "/user/get_new_version";
     //积分明细
     const val AI_IMAGE_GET_USER_POINTS_RECORD = HOST_API + "/user/points_record";
     //客服
     const val AI_IMAGE_GET_USER_GET_KEFU = HOST_API + "/user/kefu";
     //产品列表
     const val AI_IMAGE_GET_USER_GET_GOODS_LIST = HOST_API + "/goods/list";
     //创建支付
     const val AI_IMAGE_GET_USER_GET_PAY_CREATE = HOST_API + "/pay/create";
     /**
      * Despite its user-style name, this path is under /goods, next to /goods/list.
      */
     const val AI_IMAGE_GET_USER_GET_GOODS_NOTES = HOST_API + "/goods/goods_notes";


    //数字人口播
     const val AI_VIDEO_POST_GENERATE = HOST_API + "/ai_video/generate";
     const val AI_VIDEO_GET_CONFIG = HOST_API + "/ai_video/config";
     const val AI_VIDEO_GET_HISTORY = HOST_API + "/ai_video/history";
     /**
      * This has the same trailing-slash form as the image task address, so a task value is
      * appended directly after it.
      */
     const val AI_VIDEO_GET_TASK = HOST_API + "/ai_video/task/";
     const val AI_VIDEO_POST_DELETE = HOST_API + "/ai_video/delete";

    //ai 音乐
     const val AI_MUSIC_POST_GENERATE = HOST_API + "/ai_music/generate";
     const val AI_MUSIC_POST_DELETE = HOST_API + "/ai_music/delete";
     const val AI_MUSIC_GET_CONFIG = HOST_API + "/ai_music/config";
     const val AI_MUSIC_GET_MUSIC_AI_PROMPT_CONFIG = HOST_API + "/ai_music/ai_prompt_config";
     const val AI_MUSIC_GET_MUSIC_LYRIC = HOST_API + "/ai_music/lyric";
     const val AI_MUSIC_GET_HISTORY = HOST_API + "/ai_music/history";
     /**
      * This also ends with a slash. The music task value is appended straight after
      * /ai_music/task/.
      */
     const val AI_MUSIC_GET_TASK = HOST_API + "/ai_music/task/";
     const val AI_MUSIC_GET_ALOUD_CONFIG = HOST_API + "/ai_music/aloud_config";
     /**
      * The aloud pair, config and generate, lives under /ai_music like the other music addresses,
      * not under /ai_video.
      */
     const val AI_MUSIC_GET_MUSIC_AI_GENERATE_ALOUD = HOST_API + "/ai_music/generate_aloud";
    //数字人 图片视频类接口
    const val AI_HOME_GET_VIDEO_VOICE = HOST_API + "/ai_video/video_voice";
    const val AI_HOME_GET_VIDEO_WATERMARK_CONFIG = HOST_API + "/ai_video/get_video_watermark_config";
    const val AI_HOME_GET_PHOTOS_DANCING_CONFIG = HOST_API + "/ai_video/photos_dancing_config";
    const val AI_HOME_GET_PHOTOS_SING_CONFIG = HOST_API + "/ai_video/photos_sing_config";
    const val AI_HOME_GET_EMOJI_CONFIG = HOST_API + "/ai_video/emoji_config";

    const val AI_HOME_POST_GENERATE_VIDEO_VOICE = HOST_API + "/ai_video/generate_video_voice";
    const val AI_HOME_POST_GENERATE_VIDEO_WATERMARK = HOST_API + "/ai_video/generate_video_watermark";
    const val AI_HOME_POST_GENERATE_EMOJI = HOST_API + "/ai_video/generate_emoji";
    const val AI_HOME_POST_GENERATE_PHOTO_DANCING = HOST_API + "/ai_video/generate_photo_dancing";
    const val AI_HOME_POST_GENERATE_PHOTO_SING = HOST_API + "/ai_video/generate_photo_sing";
    const val AI_HOME_POST_GENERATE_VIDEO_HD = HOST_API + "/ai_video/generate_video_hd";
    const val AI_HOME_POST_GENERATE_SPEECH = HOST_API + "/ai_video/generate_speech";
    const val AI_HOME_POST_GENERATE_SHAPE = HOST_API + "/ai_video/generate_shape";
    /**
     * Going by path names, these two use_points addresses sit beside generate_shape and
     * generate_speech. They are separate addresses from those generate calls.
     */
    const val AI_HOME_POST_GENERATE_SHAPE_USE_POINTS = HOST_API + "/ai_video/shape_use_points";
    const val AI_HOME_POST_GENERATE_SPEECH_USE_POINTS = HOST_API + "/ai_video/speech_use_points";

    /**
     * These four are full URLs on a separate host and are not built from HOST_API. Changing
     * HOST_API leaves them as they are.
     */
    const val APP_AGREE_MENT = "https://oss.service.example/agreement/yonghuxieyi.html"//用户服务协议
    const val APP_PAY_MENT = "https://oss.service.example/agreement/20250327/fufeixieyi.html"//付费服务协议
    const val APP_FILING_PUBLICITY = "https://oss.service.example/agreement/algorithm_filing.html"//算法备案公示
    const val APP_PRIVACY = "https://oss.service.example/agreement/20250327/yinsizhengce.html"//隐私政策

    }
}
