package com.lx.common.file;

import androidx.core.content.FileProvider;

/**
 * 自定义FileProvider
 */
public class myFileProvider extends FileProvider {

}
