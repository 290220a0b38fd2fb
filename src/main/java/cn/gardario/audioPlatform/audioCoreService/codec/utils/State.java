/*
 * Pairs a char index with a previous short value, both public.
 */
package cn.gardario.audioPlatform.audioCoreService.codec.utils;

public class State {
	/**
	 * 滑动指数
	 * */
	public char index; 
	/**
	 * 滑动值
	 *  */
	public short valprev;
};
