/*
 * Defines the fixed set of feature routes, each paired with the Chinese label for its button. Each
 * constant passes its label to the constructor once, and the label is never reassigned afterwards.
 */
package cn.drarivo.qianhui.base;

import java.io.Serializable;

/**
 * 功能页面路由及其按钮文字
 */

public enum AppRoute implements Serializable {
    AI_MUSIC("AI唱歌"),
    EXTEND("AI扩图"),
    PHOTO_DANCING("照片跳舞"),
    PHOTO_SING("照片唱歌"),
    AI_VIDEO("AI视频"),
    AI_VIDEO_INTERACTION("图片互动"),
    AI_IMAGE("AI绘图"),
    PART_RESET("局部重绘"),
    STYLE_RESET("风格重绘"),
    CLOTHING_IMAGE("换衣试穿"),
    HD_FIX("高清修复"),
    LINE_IMAGE("线稿工具"),
    FIX_FACE("面部修复"),
    FIX_HAND("手部修复"),
    MIMIC("仿图"),
    CLEAR_WATERMARK("去除水印"),
    GRAFFITI_IMAGE("涂鸦插画"),
    DOLL_IMAGE("心动玩偶"),
    CERT_PHOTO("证件照"),
    SEASONS_IMAGE("四季写真"),
    SPEED_SPLIT("极速抠图"),
    HAIR_IMAGE("染发试色"),
    AGE_UPDATE("年龄修改"),
    PHOTO_FIX("照片修复"),
    PHOTO_PRAISE("照片夸夸机"),
    ALOUD_TEXT("文本朗读"),
    SPEECH_VIDEO("照片口播"),
    SHAPE_VIDEO("对口型"),
    AI_CHAT("AI助手"),
    EMOJI_VIDEO("生成表情包"),
    CHILDREN("子女预测"),
    VIDEO_VOICE("视频配音"),
    VIDEO_HD("视频高清"),
    VIDEO_WATERMARK("视频去水印"),
    MERGE("图片融合");


    /**
     * Final and private, with no accessor in this enum. It can only be read from inside the enum.
     */
    private final String buttonText;

    /**
     * Enum constructors are implicitly private, so the labels can only come from the constant list
     * above.
     */
    AppRoute(String buttonText) {
        this.buttonText = buttonText;
    }


}
