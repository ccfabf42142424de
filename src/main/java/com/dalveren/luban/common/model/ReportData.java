/*
 * Base of one monitoring record. It knows its event category and the config section that decides
 * whether its extra info is sampled; the extra info travels in a report only when the record is
 * extra-sampled, and only up to the section's extra size cap.
 */
package com.dalveren.luban.common.model;

import com.dalveren.luban.ccms.BaseSampleCcmsConfig;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public abstract class ReportData {

  private static final Gson GSON = new Gson();

  private final EventCategory eventCategory;

  private final Map<String, Object> extraInfo = new LinkedHashMap<>();

  /** The id of the monitored event this record reports, when it has one. */
  private String monitorEventId = "";

  protected ReportData(EventCategory eventCategory) {
    this.eventCategory = eventCategory;
  }

  public EventCategory getEventCategory() {
    return eventCategory;
  }

  /** The config section whose extra sample rate and size cap apply to this record. */
  public BaseSampleCcmsConfig getExtraConfig() {
    return null;
  }

  public String getMonitorEventId() {
    return monitorEventId;
  }

  public void setMonitorEventId(String monitorEventId) {
    this.monitorEventId = monitorEventId;
  }

  public Map<String, Object> getExtraInfo() {
    return extraInfo;
  }

  /** Whether this record is sampled for extra info: extraSampleRate percent of records are. */
  public boolean isExtraSample() {
    BaseSampleCcmsConfig config = getExtraConfig();
    return config != null && ThreadLocalRandom.current().nextInt(100) < config.getExtraSampleRate();
  }

  /** The extra info as JSON when the record is extra-sampled and the text fits the cap, else "". */
  public String getExtraInfoWithSample() {
    if (extraInfo.isEmpty() || !isExtraSample()) {
      return "";
    }
    String json = GSON.toJson(extraInfo);
    BaseSampleCcmsConfig config = getExtraConfig();
    return config != null && json.length() > config.getExtraMaxSize() ? "" : json;
  }
}
