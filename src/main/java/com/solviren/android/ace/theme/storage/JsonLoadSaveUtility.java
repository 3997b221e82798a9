/*
 * Reads and writes a single JSON object as text, through either a file or a caller's stream. The
 * file overloads open a stream and pass it to the stream overloads. Those wrap it in a reader or
 * writer that uses the platform default charset and close that wrapper, which also closes the
 * stream.
 */
package com.solviren.android.ace.theme.storage;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Instrumented
public class JsonLoadSaveUtility {

    public static void saveJson(File file, JSONObject json) throws IOException {
        // Opening the file output stream truncates any existing contents.
        saveJson(new FileOutputStream(file), json);
    }

    public static void saveJson(OutputStream outputStream, JSONObject json) throws IOException {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(outputStream);
            writer.write(json instanceof JSONObject ? JSONObjectInstrumentation.toString(json) : json.toString());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public static JSONObject loadJson(File file) throws IOException, JSONException {
        FileInputStream fis = new FileInputStream(file);
        JSONObject result = loadJson(fis);
        fis.close();
        return result;
    }

    public static JSONObject loadJson(InputStream inputStream) throws IOException, JSONException {
        JSONObject jsonObject;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Lines are joined without separators, which keeps the JSON intact because line breaks
            // only appear as whitespace between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            JSONTokener jsonTokener = new JSONTokener(sb.toString());
            // The cast requires the top-level value to be an object.
            jsonObject = (JSONObject) jsonTokener.nextValue();
        } finally {
            if (bufferedReader != null) bufferedReader.close();
        }
        return jsonObject;
    }
}
