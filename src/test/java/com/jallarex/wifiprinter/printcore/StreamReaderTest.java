package com.jallarex.wifiprinter.printcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StreamReaderTest {

  @Test(timeout = 10000)
  public void waitForDataWithoutStreamTimesOut() throws Exception {
    assertEquals(1, new StreamReader(null).waitForData(Thread.currentThread()));
  }
}
