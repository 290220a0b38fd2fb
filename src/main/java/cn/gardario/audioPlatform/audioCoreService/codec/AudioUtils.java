/*
 * File and buffer helpers for the codecs. readByte loads a whole file into memory and returns null
 * after printing any I/O error. realLength finds the end of the nonzero content.
 */
package cn.gardario.audioPlatform.audioCoreService.codec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AudioUtils {
	public static byte[] readByte(File file) {
		int nCount = 0;
		ByteArrayOutputStream bo = null;
		FileInputStream fis = null;
		try {
			// The buffer is presized to the file length so most reads don't regrow it.
			bo = new ByteArrayOutputStream((int) file.length());
			byte[] b = new byte[512];
			fis = new FileInputStream(file);
			while ((nCount = fis.read(b)) > 0) {
				bo.write(b, 0, nCount);
			}
			return bo.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
				if (bo != null) {
					bo.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	/**
	 * Returns the index after the last nonzero byte, for example {1, 2, 0, 0} → 2. An all-zero
	 * array returns its full length ({0, 0, 0} → 3), and null or empty returns 0.
	 */
	public static int realLength(byte[] buffer) {
		if(buffer==null||buffer.length<1) return 0;
		for(int i=buffer.length-1;i>=0;i--)
			if(buffer[i]!=0)
				return i+1;
		return buffer.length;
	}
}
