/*
 * Lists directory contents and builds file paths. It offers flat listings as an ArrayList or a
 * LinkedList, a recursive search for names ending in zip, and helpers that create a directory tree
 * before joining a file name onto it. Flat listings return an empty list when the path cannot be
 * listed, while the recursive search returns null.
 */
package com.jalnovan.app.bearpop_up.tools;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class DirGetter {
	public static ArrayList<File> arrayListFiles(String strPath) {
		ArrayList<File> arrayL = new ArrayList<>();
		File file = new File(strPath);
		File[] files = file.listFiles();
		if (files == null) {
			return arrayL;
		}
		for (int i = 0; i < files.length; i++) {
			// Adds absolute paths, unlike listLinkedFiles, which keeps entries as listFiles
			// produced them.
			arrayL.add(files[i].getAbsoluteFile());
		}
		return arrayL;
	}

	public static ArrayList<File> listFiles(String strPath) {
		return refreshFileList(strPath);
	}
	public static LinkedList<File> listLinkedFiles(String strPath) {
		LinkedList<File> linkL = new LinkedList<>();
		File file = new File(strPath);
		File[] files = file.listFiles();
		if (files == null) {
			return linkL;
		}
		for (int i = 0; i < files.length; i++) {
			linkL.add(files[i]);
		}
		return linkL;
	}

	public static void makeRootDirectory (String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if ( !file.exists() ) {//不存在时创建多级目录
				Log.e("创建",filePath);
				file.mkdirs();
			}
		} catch (Exception filePathWrong) {
			 filePathWrong.printStackTrace();
		}
	}
	public static File getFilePath(String filePath, String name) {
		// Creates the directory first; filePath and name are joined by plain concatenation, so
		// filePath needs a trailing separator, e.g. "/a/b/" + "c.zip" gives /a/b/c.zip.
		DirGetter.makeRootDirectory(filePath);
		File file = null;
		try {
			file= new File(filePath+name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;
	}
	public static String getFilePathStr(String filePath, String name) {
		DirGetter.makeRootDirectory(filePath);
		String pathStr = null;
		try {
			pathStr = filePath + name;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pathStr;
	}

	/*自动列出所有*/
	public static  ArrayList<File> refreshFileList(String rootPath) {
		ArrayList<File> fileList = new ArrayList<File>();

		File[] files = new File(rootPath).listFiles();
		
		if (files == null) {//防止空指针异常
			// Callers must handle null; in the recursion below, a subdirectory that cannot be
			// listed is simply skipped.
			return null;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				ArrayList<File> subList = refreshFileList(file.getAbsolutePath());
				if (subList != null) {
					fileList.addAll(subList);
				}
			} else {
				// Matching is case-insensitive on the end of the raw name, so both x.ZIP and a
				// name like foozip qualify.
				if (file.getName().toLowerCase().endsWith("zip")) {
					fileList.add(file);
				}
			}
		}
		return fileList;
	}
}
