/*
 * Converts recorded samples between Listener.TimeData objects and JSON arrays of fixed-order int
 * rows, and saves or loads those rows as files under BaseFile.localFileDir. Saving runs
 * convertToSave, then JSON bytes, then save, which names the file after the current time. Loading
 * runs readData, then readFile, then a parse into BaseSingle.tdList, then parseToList. Both load
 * paths overwrite the shared static BaseSingle.tdList. Rows hold afmWave, beatBd, beatZd,
 * heartRate, status1, status2 and tocoWave in that order, and the int writers and parseToList must
 * keep to it.
 */
package com.ellazo.woman.record;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.common.utils.DateUtil;
import com.ralvefen.lib.common.utils.FileUtils;
import com.ellazo.woman.base.BaseFile;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.utils.lkn.Listener;
import com.ellazo.woman.utils.lkn.Listener.TimeData;
import com.ellazo.woman.utils.lkn.Listener.TimeDataCopy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;

public class RecordSave {

    private static final String TAG = RecordSave.class.getName();

    /**
     * Each row is serialized back to JSON and reparsed as a JSONArray, so getIntValue can read it
     * by position whatever element type the untyped parse produced. For example, row
     * [5,0,1,140,0,0,20] gives heartRate 140 and tocoWave 20. An empty list gives an empty array.
     */
    public static TimeData[] parseToList(ArrayList<int[]> inputList) {
        TimeData[] tdArr = new Listener.TimeData[inputList.size()];
        for (int i = 0; i < inputList.size(); i++) {
            JSONArray arr = JSON.parseArray(JSON.toJSONString(inputList.get(i)));
            tdArr[i] = new Listener.TimeData();
            tdArr[i].afmWave = arr.getIntValue(0);
            tdArr[i].beatBd = arr.getIntValue(1);
            tdArr[i].beatZd = arr.getIntValue(2);
            tdArr[i].heartRate = arr.getIntValue(3);
            tdArr[i].status1 = arr.getIntValue(4);
            tdArr[i].status2 = arr.getIntValue(5);
            tdArr[i].tocoWave = arr.getIntValue(6);
        }
        return tdArr;
    }

    /**
     * fileName is relative to BaseFile.localFileDir, as returned by save. This replaces
     * BaseSingle.tdList before the conversion. Returns null when the file can't be read.
     */
    public static TimeData[] readData(String fileName) {
        byte[] bytes = readFile(BaseFile.localFileDir + "/" + fileName);
        if (bytes == null) return null;
        // Parsing into a raw ArrayList leaves each element as whatever fastjson builds for an
        // untyped array, which is why parseToList handles each row through JSON.
        BaseSingle.tdList = (ArrayList<int[]>) JSONObject.parseObject(bytes, ArrayList.class);
        return parseToList(BaseSingle.tdList);
    }

    /**
     * Does the same as readData, but takes the JSON text directly instead of a file name.
     */
    public static TimeData[] readJsonData(String json) {
        BaseSingle.tdList = (ArrayList<int[]>) JSONObject.parseObject(json, ArrayList.class);

        return parseToList(BaseSingle.tdList);
    }

    public static String convertToJson(LinkedList<TimeData> tdList) {
        ArrayList<int[]> list = new ArrayList<>();
        for (TimeData td : tdList) {
            // The positions here must match the indices read back in parseToList.
            list.add(new int[]{td.afmWave, td.beatBd, td.beatZd, td.heartRate, td.status1, td.status2, td.tocoWave});
        }
        return JSONObject.toJSONString(list);
    }

    public static void convertToSave(LinkedList<TimeData> tdList) {
        ArrayList<int[]> list = new ArrayList<>();
        for (TimeData td : tdList) {
            list.add(new int[]{td.afmWave, td.beatBd, td.beatZd, td.heartRate, td.status1, td.status2, td.tocoWave});
        }
        byte[] bytes = JSONObject.toJSONBytes(list);
        // The file name returned by save is dropped, so a caller of this method can't locate the
        // written file.
        save(bytes);

    }

    public static String convertToJsonCopy(LinkedList<TimeDataCopy> tdList) {
        ArrayList<int[]> list = new ArrayList<>();
        for (TimeDataCopy td : tdList) {
            list.add(new int[]{td.timeData.afmWave, td.timeData.beatBd, td.timeData.beatZd, td.timeData.heartRate, td.timeData.status1, td.timeData.status2, td.timeData.tocoWave});
        }
        return JSONObject.toJSONString(list);
    }

    public static String convertToJsonCopy2(LinkedList<TimeDataCopy> tdList) {
        ArrayList<String[]> list = new ArrayList<>();
        for (TimeDataCopy td : tdList) {
            // Each row has nine string items: the seven sample values, then the record id, then
            // recordTime formatted by DateUtil.parseToms.
            list.add(new String[]{td.timeData.afmWave + "", td.timeData.beatBd + "", td.timeData.beatZd + "", td.timeData.heartRate + "", td.timeData.status1 + "", td.timeData.status2 + "", td.timeData.tocoWave + "", td.id, DateUtil.parseToms(td.recordTime)});
        }
        return JSONObject.toJSONString(list);
    }

    public static String save(byte[] bytes) {
        // A null input returns null without creating the directory or writing anything.
        if (bytes == null) return null;
        FileUtils.makeDir(BaseFile.localFileDir);
        String fileName = "ggb_" + System.currentTimeMillis() + BaseFile.fhrFileSuffix;
        String path = BaseFile.localFileDir + "/" + fileName;
        boolean fileToSD = FileUtils.inputStreamToFile(new ByteArrayInputStream(bytes), path);
        // The result is the bare name, not the full path, in the form readData expects, or null if
        // the write failed.
        return fileToSD ? fileName : null;
    }

    public static byte[] readFileToByteArray(String filePath) {
        byte[] data = null;
        File file = new File(filePath);
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return data;
        }

        try (FileInputStream inputStream = new FileInputStream(file)) {
            FileChannel fileChannel = inputStream.getChannel();
            // An empty file returns null here instead of a zero-length array.
            if (fileChannel.size() == 0) {
                Log.d(TAG, "The FileInputStream has no content!");
                return data;
            }

            // The buffer is sized from available() and filled by a single read call.
            data = new byte[inputStream.available()];
            inputStream.read(data);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }


    /**
     * Logs and returns null for a missing path. Otherwise it hands the File to the overload below.
     */
    private static byte[] readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            Log.e(TAG, "File doesn't exist!");
            return null;
        }
        return readFile(file);
    }

    /**
     * Copies the file in 1 KB chunks into a growing buffer until read returns -1, so its size need
     * not be known in advance. It returns null for a path that is not a regular file, such as a
     * directory, or on IOException. An empty file yields a zero-length array, which readData
     * passes on to the parser.
     */
    private static byte[] readFile(File file) {
        if (!file.isFile()) {
            System.out.println("文件不存在！");
        } else {
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buf = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = fis.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
