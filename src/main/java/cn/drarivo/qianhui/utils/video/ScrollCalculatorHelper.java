package cn.drarivo.qianhui.utils.video;

/**
 * The home list's helper for playing the preview in view while it scrolls; the list holds a slot
 * for it and plays its previews through MultiSampleVideo and CustomManager.
 */
public class ScrollCalculatorHelper {
}
