/*
 * Reads a whole assets file into a String decoded as UTF-8, copying it in 4096-byte chunks.
 */
package com.obmetia.baseliabrary.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 json 文件
 */
public class GetJsonDataUtil {

    /**
     * 文件的全部内容（UTF-8）；读取失败时返回 ""
     */
    public String getJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
