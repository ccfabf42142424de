package com.dalveren.splogger.handler;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalveren.splogger.SpLogger;
import com.dalveren.splogger.data.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class LogToFileHandlerTest {

  @After
  public void reset() {
    SpLogger.handler = null;
    SpLogger.enabled = false;
  }

  @Test
  public void loggedLineEndsUpInLogFile() throws Exception {
    Config.Builder builder = new Config.Builder(RuntimeEnvironment.getApplication());
    File logFile = new File(builder.getLogDirectory(), "current.log");
    SpLogger.handler = new LogToFileHandler(builder.build());
    SpLogger.enabled = true;

    SpLogger.INSTANCE.log("ORDER", Collections.singletonMap("id", 7), null);

    String expected = "\"tag\":\"ORDER\"";
    long deadline = System.currentTimeMillis() + 10_000;
    while (!(logFile.exists()
        && new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8).contains(expected))
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
    }
    String content = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
    assertTrue(content, content.contains(expected) && content.contains("\"data\":{\"id\":7}"));
  }
}
