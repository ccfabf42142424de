/*
 * Converts a SettingConfig to and from JSON for Gson, one named property per config field, where
 * nearly every property is itself a JSON object keyed by string, such as {"k": true}, held in a
 * map. The constructor builds and caches one adapter per distinct field shape, composing list and
 * map adapters from scalar adapters and from adapters Gson supplies for nested config types. write
 * and read then only delegate to those cached adapters. write emits properties in a fixed order,
 * while read accepts them in any order through a string switch and skips names it does not match.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.vimeo.stag.KnownTypeAdapters;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TypeAdapter for com.dalveren.app.data.store.setting.SettingConfig
 */
public final class SettingConfig$TypeAdapter extends TypeAdapter<SettingConfig>  {

  /**
   * Token for SettingConfig itself, built the same way as the static tokens of the nested adapters
   * that the constructor below hands to Gson.getAdapter, so other code can ask Gson for this
   * type's adapter through it.
   */
  @SuppressWarnings("unused") public static final TypeToken<SettingConfig> TYPE_TOKEN = TypeToken.get(SettingConfig.class);

  /**
   * One adapter instance is reused by every field declared as HashMap<String, Boolean>, so a new
   * field of an existing shape needs only a write block and a read case, not a new adapter field.
   */
  private final TypeAdapter<HashMap<String, Boolean>> booleanHashMapAdapter;
  private final TypeAdapter<HashMap<String, String>> stringHashMapAdapter;
  private final TypeAdapter<HashMap<String, Integer>> integerHashMapAdapter;
  /**
   * Single-object adapter kept only so the HashMap adapter below can wrap it; write and read use
   * the wrapping map adapter, never this one directly.
   */
  private final TypeAdapter<ImageConfig> imageConfigAdapter;
  private final TypeAdapter<HashMap<String, ImageConfig>> imageConfigHashMapAdapter;
  private final TypeAdapter<VideoConfig> videoConfigAdapter;
  private final TypeAdapter<HashMap<String, VideoConfig>> videoConfigHashMapAdapter;
  /**
   * Values stay as raw JsonObject trees, so whatever sits under each key of newRules is kept
   * without being bound to a class and is written back out in the same tree form.
   */
  private final TypeAdapter<HashMap<String, JsonObject>> jsonObjectHashMapAdapter;
  /**
   * The plain Map adapters differ from the HashMap ones above only in the instantiator they are
   * given; the declared field type in SettingConfig decides which one a field uses, since a
   * HashMap field cannot take a result typed only as Map.
   */
  private final TypeAdapter<Map<String, Integer>> integerMapAdapter;
  private final TypeAdapter<Map<String, Boolean>> booleanMapAdapter;
  private final TypeAdapter<Map<String, String>> stringMapAdapter;
  /**
   * Long-valued maps hold numbers up to 9223372036854775807, well past the 2147483647 limit of the
   * Integer-valued maps, for example a value of 3000000000.
   */
  private final TypeAdapter<Map<String, Long>> longMapAdapter;
  private final TypeAdapter<CategoryRecommendationActive> categoryRecommendationActiveAdapter;
  private final TypeAdapter<Map<String, CategoryRecommendationActive>> categoryRecommendationActiveMapAdapter;
  /**
   * Long element list, kept as a field only to be nested inside longListMapAdapter, which gives
   * JSON of the form {"k": [1, 2]}.
   */
  private final TypeAdapter<List<Long>> longListAdapter;
  private final TypeAdapter<Map<String, List<Long>>> longListMapAdapter;
  private final TypeAdapter<SalesforceConfigs> salesforceConfigsAdapter;
  private final TypeAdapter<Map<String, SalesforceConfigs>> salesforceConfigsMapAdapter;
  private final TypeAdapter<ShopeeCreditConfigs> shopeeCreditConfigsAdapter;
  private final TypeAdapter<Map<String, ShopeeCreditConfigs>> shopeeCreditConfigsMapAdapter;
  private final TypeAdapter<DTSConfig> dtsConfigAdapter;
  private final TypeAdapter<Map<String, DTSConfig>> dtsConfigMapAdapter;
  /**
   * String element list, nested inside stringListMapAdapter to give JSON such as {"k": ["a",
   * "b"]}.
   */
  private final TypeAdapter<List<String>> stringListAdapter;
  private final TypeAdapter<Map<String, List<String>>> stringListMapAdapter;
  private final TypeAdapter<AptLogConfig> aptLogConfigAdapter;
  private final TypeAdapter<Map<String, AptLogConfig>> aptLogConfigMapAdapter;
  /**
   * Map whose values are string maps, JSON shaped like {"outer": {"inner": "v"}}; it wraps
   * stringMapAdapter, so it can only be built after that field is assigned.
   */
  private final TypeAdapter<Map<String, Map<String, String>>> stringMapMapAdapter;
  /**
   * Boolean counterpart of the map-of-maps shape, {"outer": {"inner": true}}, wrapping
   * booleanMapAdapter.
   */
  private final TypeAdapter<Map<String, Map<String, Boolean>>> booleanMapMapAdapter;
  private final TypeAdapter<NotiFolderConfig> notiFolderConfigAdapter;
  /**
   * Three layers: Gson supplies the NotiFolderConfig adapter, a list adapter wraps it, and the map
   * adapter on the next line wraps the list, giving JSON like {"k": [{...}, {...}]}.
   */
  private final TypeAdapter<List<NotiFolderConfig>> notiFolderConfigListAdapter;
  private final TypeAdapter<Map<String, List<NotiFolderConfig>>> notiFolderConfigListMapAdapter;
  private final TypeAdapter<RnConfig> rnConfigAdapter;
  private final TypeAdapter<Map<String, RnConfig>> rnConfigMapAdapter;
  private final TypeAdapter<PageBlankMonitorConfig> pageBlankMonitorConfigAdapter;
  private final TypeAdapter<Map<String, PageBlankMonitorConfig>> pageBlankMonitorConfigMapAdapter;

  private final Gson mGson;
  /**
   * Every adapter lookup and composition happens here once; the order of assignments matters
   * because composite adapters take earlier fields by simple name, and Java rejects reading a
   * blank final field before it is definitely assigned, so moving a wrapper above the adapter it
   * wraps stops the class from compiling.
   */
  public SettingConfig$TypeAdapter(Gson gson) {
    this.mGson = gson;
    // Local aliases for scalar adapters; STRING is the key adapter of each map built below, and as
    // Gson's string adapter it reads a JSON boolean or number as its text, so a value of 10 under
    // a string map becomes "10".
    TypeAdapter<String> STRING = TypeAdapters.STRING;
    // INTEGER and LONG come from KnownTypeAdapters rather than Gson's TypeAdapters; they serve as
    // values of the integer and long maps and as the element adapter of longListAdapter.
    TypeAdapter<Integer> integerAdapter = KnownTypeAdapters.INTEGER;
    TypeAdapter<Long> longAdapter = KnownTypeAdapters.LONG;
    // Gson's boolean adapter reads a JSON string with Boolean.parseBoolean, so "TRUE" gives true
    // and any other text, such as "yes", gives false; a JSON number under a boolean key makes
    // JsonReader.nextBoolean throw IllegalStateException, which aborts the whole read.
    TypeAdapter<Boolean> BOOLEAN = TypeAdapters.BOOLEAN;
    // JSON_OBJECT reads a subtree into a JsonObject, used only as the value adapter for newRules.
    TypeAdapter<JsonObject> jsonObjectAdapter = KnownTypeAdapters.JSON_OBJECT;
    // Tokens for nested types whose adapters are looked up by class here rather than through a
    // static TYPE_TOKEN field; Gson resolves either form through whatever factories this Gson
    // instance has, falling back to its reflective adapter.
    TypeToken<VideoConfig> videoConfigTypeToken = TypeToken.get(VideoConfig.class);
    TypeToken<SalesforceConfigs> salesforceConfigsTypeToken = TypeToken.get(SalesforceConfigs.class);
    TypeToken<NotiFolderConfig> notiFolderConfigTypeToken = TypeToken.get(NotiFolderConfig.class);
    TypeToken<RnConfig> rnConfigTypeToken = TypeToken.get(RnConfig.class);
    TypeToken<AptLogConfig> aptLogConfigTypeToken = TypeToken.get(AptLogConfig.class);
    // HashMapInstantiator makes the map adapter produce a HashMap, as the HashMap-typed fields
    // require; HashMap iteration order is unspecified, so key order inside these nested objects in
    // write output need not match the order they were read in.
    this.booleanHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, BOOLEAN, new KnownTypeAdapters.HashMapInstantiator<>());
    this.stringHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, STRING, new KnownTypeAdapters.HashMapInstantiator<>());
    this.integerHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, integerAdapter, new KnownTypeAdapters.HashMapInstantiator<>());
    // getAdapter is called eagerly here, so nested adapter lookups happen once per instance of
    // this class rather than on every read or write.
    this.imageConfigAdapter = gson.getAdapter(ImageConfig$TypeAdapter.TYPE_TOKEN);
    this.imageConfigHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, imageConfigAdapter, new KnownTypeAdapters.HashMapInstantiator<>());
    // Same lookup path through a locally built token; the adapter returned depends on the
    // factories registered with this Gson.
    this.videoConfigAdapter = gson.getAdapter(videoConfigTypeToken);
    this.videoConfigHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, videoConfigAdapter, new KnownTypeAdapters.HashMapInstantiator<>());
    this.jsonObjectHashMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, jsonObjectAdapter, new KnownTypeAdapters.HashMapInstantiator<>());
    // MapInstantiator serves the fields declared as plain Map; which concrete map class it creates
    // is decided inside KnownTypeAdapters, not here.
    this.integerMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, integerAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.booleanMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, BOOLEAN, new KnownTypeAdapters.MapInstantiator<>());
    this.stringMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, STRING, new KnownTypeAdapters.MapInstantiator<>());
    this.longMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, longAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.categoryRecommendationActiveAdapter = gson.getAdapter(CategoryRecommendationActive$TypeAdapter.TYPE_TOKEN);
    // Category recommendation values are read and written by the adapter fetched on the previous
    // line, one nested object per key.
    this.categoryRecommendationActiveMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, categoryRecommendationActiveAdapter, new KnownTypeAdapters.MapInstantiator<>());
    // ListInstantiator supplies the list container and longAdapter reads each element, so [3, 4]
    // under a key yields a list of two Long values for that key.
    this.longListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(longAdapter, new KnownTypeAdapters.ListInstantiator<>());
    // Wraps longListAdapter, so it must come after that assignment; the map's values are whole
    // lists, not single numbers.
    this.longListMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, longListAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.salesforceConfigsAdapter = gson.getAdapter(salesforceConfigsTypeToken);
    this.salesforceConfigsMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, salesforceConfigsAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.shopeeCreditConfigsAdapter = gson.getAdapter(ShopeeCreditConfigs$TypeAdapter.TYPE_TOKEN);
    this.shopeeCreditConfigsMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, shopeeCreditConfigsAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.dtsConfigAdapter = gson.getAdapter(DTSConfig$TypeAdapter.TYPE_TOKEN);
    this.dtsConfigMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, dtsConfigAdapter, new KnownTypeAdapters.MapInstantiator<>());
    // Lists of strings reuse Gson's STRING adapter, so a number inside such a list, like 7, is
    // read as the string "7" rather than failing.
    this.stringListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(STRING, new KnownTypeAdapters.ListInstantiator<>());
    this.stringListMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, stringListAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.aptLogConfigAdapter = gson.getAdapter(aptLogConfigTypeToken);
    this.aptLogConfigMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, aptLogConfigAdapter, new KnownTypeAdapters.MapInstantiator<>());
    // Built from stringMapAdapter, assigned earlier in this constructor; the inner maps use the
    // same Map instantiator as the outer one.
    this.stringMapMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, stringMapAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.booleanMapMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, booleanMapAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.notiFolderConfigAdapter = gson.getAdapter(notiFolderConfigTypeToken);
    // The list adapter must wrap the NotiFolderConfig adapter fetched just before, and the map
    // adapter on the next line must wrap this list adapter, so these three lines keep their order.
    this.notiFolderConfigListAdapter = new KnownTypeAdapters.ListTypeAdapter<>(notiFolderConfigAdapter, new KnownTypeAdapters.ListInstantiator<>());
    this.notiFolderConfigListMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, notiFolderConfigListAdapter, new KnownTypeAdapters.MapInstantiator<>());
    this.rnConfigAdapter = gson.getAdapter(rnConfigTypeToken);
    this.rnConfigMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, rnConfigAdapter, new KnownTypeAdapters.MapInstantiator<>());
    // Last nested lookup; its map wrapper follows immediately, as with every nested type above.
    this.pageBlankMonitorConfigAdapter = gson.getAdapter(PageBlankMonitorConfig$TypeAdapter.TYPE_TOKEN);
    this.pageBlankMonitorConfigMapAdapter = new KnownTypeAdapters.MapTypeAdapter<>(STRING, pageBlankMonitorConfigAdapter, new KnownTypeAdapters.MapInstantiator<>());
  }

  /**
   * Writes one SettingConfig as a single JSON object; each block below writes the property name
   * and then either the field's map through its cached adapter or a JSON null.
   */
  @Override
  public void write(JsonWriter out, SettingConfig value) throws IOException {
    // A null config becomes JSON null as a whole, which read turns back into null.
    if (value == null) {
      out.nullValue();
      return;
    }
    // All properties below go inside this one object, closed by endObject at the end of the
    // method.
    out.beginObject();
    // Name and value must come as a pair: JsonWriter holds the name until a value follows, and
    // calling name again with one still pending throws IllegalStateException, which is why each
    // block writes something in both branches.
    out.name("showFullAddress");
    // Fields are read directly, not through getters; renaming a field means changing this block
    // and its read case together, and the JSON property name stays whatever string name is given.
    HashMap<String, Boolean> showFullAddress = value.showFullAddress;
    if (showFullAddress != null) {
      booleanHashMapAdapter.write(out, showFullAddress);
    } else {
      // nullValue after a pending name depends on the writer: with serializeNulls false,
      // JsonWriter drops both the name and the null so the property is absent; with it true the
      // output holds "showFullAddress": null.
      out.nullValue();
    }
    out.name("offlinePaymentDefaultOn");
    HashMap<String, Boolean> offlinePaymentDefaultOn = value.offlinePaymentDefaultOn;
    if (offlinePaymentDefaultOn != null) {
      booleanHashMapAdapter.write(out, offlinePaymentDefaultOn);
    } else {
      out.nullValue();
    }
    // Same boolean HashMap shape as the blocks above; the adapter for a block is chosen by the
    // field's declared type, not by its name.
    out.name("fbBackgroundSharingOn");
    HashMap<String, Boolean> fbBackgroundSharingOn = value.fbBackgroundSharingOn;
    if (fbBackgroundSharingOn != null) {
      booleanHashMapAdapter.write(out, fbBackgroundSharingOn);
    } else {
      out.nullValue();
    }
    out.name("imageEditingOn");
    HashMap<String, Boolean> imageEditingOn = value.imageEditingOn;
    if (imageEditingOn != null) {
      booleanHashMapAdapter.write(out, imageEditingOn);
    } else {
      out.nullValue();
    }
    out.name("barcodeScanner");
    HashMap<String, Boolean> barcodeScanner = value.barcodeScanner;
    if (barcodeScanner != null) {
      booleanHashMapAdapter.write(out, barcodeScanner);
    } else {
      out.nullValue();
    }
    // String-valued HashMap; on the way back in, Gson's STRING adapter turns a JSON boolean or
    // number into text, so {"k": 3} is stored as "3".
    out.name("themeImageTwo");
    HashMap<String, String> themeImageTwo = value.themeImageTwo;
    if (themeImageTwo != null) {
      stringHashMapAdapter.write(out, themeImageTwo);
    } else {
      out.nullValue();
    }
    out.name("themeImageOne");
    HashMap<String, String> themeImageOne = value.themeImageOne;
    if (themeImageOne != null) {
      stringHashMapAdapter.write(out, themeImageOne);
    } else {
      out.nullValue();
    }
    out.name("changePaymentMethod");
    HashMap<String, Boolean> changePaymentMethod = value.changePaymentMethod;
    if (changePaymentMethod != null) {
      booleanHashMapAdapter.write(out, changePaymentMethod);
    } else {
      out.nullValue();
    }
    out.name("cancelOrder");
    HashMap<String, Boolean> cancelOrder = value.cancelOrder;
    if (cancelOrder != null) {
      booleanHashMapAdapter.write(out, cancelOrder);
    } else {
      out.nullValue();
    }
    out.name("extendShipping");
    HashMap<String, Boolean> extendShipping = value.extendShipping;
    if (extendShipping != null) {
      booleanHashMapAdapter.write(out, extendShipping);
    } else {
      out.nullValue();
    }
    out.name("orderReceive");
    HashMap<String, Boolean> orderReceive = value.orderReceive;
    if (orderReceive != null) {
      booleanHashMapAdapter.write(out, orderReceive);
    } else {
      out.nullValue();
    }
    out.name("requestReturn");
    HashMap<String, Boolean> requestReturn = value.requestReturn;
    if (requestReturn != null) {
      booleanHashMapAdapter.write(out, requestReturn);
    } else {
      out.nullValue();
    }
    out.name("showShareFbPage");
    HashMap<String, Boolean> showShareFbPage = value.showShareFbPage;
    if (showShareFbPage != null) {
      booleanHashMapAdapter.write(out, showShareFbPage);
    } else {
      out.nullValue();
    }
    out.name("allowLogistics");
    HashMap<String, Boolean> allowLogistics = value.allowLogistics;
    if (allowLogistics != null) {
      booleanHashMapAdapter.write(out, allowLogistics);
    } else {
      out.nullValue();
    }
    // The property string here and in the matching read case must stay identical, since the switch
    // in read matches names exactly.
    out.name("allowZalsabexLogin");
    HashMap<String, Boolean> allowZalsabexLogin = value.allowZalsabexLogin;
    if (allowZalsabexLogin != null) {
      booleanHashMapAdapter.write(out, allowZalsabexLogin);
    } else {
      out.nullValue();
    }
    out.name("changeLogistics");
    HashMap<String, Boolean> changeLogistics = value.changeLogistics;
    if (changeLogistics != null) {
      booleanHashMapAdapter.write(out, changeLogistics);
    } else {
      out.nullValue();
    }
    out.name("reviseShippingFee");
    HashMap<String, Boolean> reviseShippingFee = value.reviseShippingFee;
    if (reviseShippingFee != null) {
      booleanHashMapAdapter.write(out, reviseShippingFee);
    } else {
      out.nullValue();
    }
    out.name("prefillPrice");
    HashMap<String, Boolean> prefillPrice = value.prefillPrice;
    if (prefillPrice != null) {
      booleanHashMapAdapter.write(out, prefillPrice);
    } else {
      out.nullValue();
    }
    out.name("postAddItemListenToServer");
    HashMap<String, Boolean> postAddItemListenToServer = value.postAddItemListenToServer;
    if (postAddItemListenToServer != null) {
      booleanHashMapAdapter.write(out, postAddItemListenToServer);
    } else {
      out.nullValue();
    }
    // Integer-valued HashMap; these HashMap integer fields go through integerHashMapAdapter, while
    // integer fields declared as plain Map further down go through integerMapAdapter.
    out.name("minVersion");
    HashMap<String, Integer> minVersion = value.minVersion;
    if (minVersion != null) {
      integerHashMapAdapter.write(out, minVersion);
    } else {
      out.nullValue();
    }
    out.name("maxHashTag");
    HashMap<String, Integer> maxHashTag = value.maxHashTag;
    if (maxHashTag != null) {
      integerHashMapAdapter.write(out, maxHashTag);
    } else {
      out.nullValue();
    }
    out.name("hashTagWarning");
    HashMap<String, Integer> hashTagWarning = value.hashTagWarning;
    if (hashTagWarning != null) {
      integerHashMapAdapter.write(out, hashTagWarning);
    } else {
      out.nullValue();
    }
    out.name("maxShippingDays");
    HashMap<String, Integer> maxShippingDays = value.maxShippingDays;
    if (maxShippingDays != null) {
      integerHashMapAdapter.write(out, maxShippingDays);
    } else {
      out.nullValue();
    }
    out.name("maxVariations");
    HashMap<String, Integer> maxVariations = value.maxVariations;
    if (maxVariations != null) {
      integerHashMapAdapter.write(out, maxVariations);
    } else {
      out.nullValue();
    }
    // The property name is written exactly as spelled in the field, and read matches the same
    // spelling, so both sides agree on it.
    out.name("lastestVersionPromptCheckDays");
    HashMap<String, Integer> lastestVersionPromptCheckDays = value.lastestVersionPromptCheckDays;
    if (lastestVersionPromptCheckDays != null) {
      integerHashMapAdapter.write(out, lastestVersionPromptCheckDays);
    } else {
      out.nullValue();
    }
    out.name("currentVersion");
    HashMap<String, Integer> currentVersion = value.currentVersion;
    if (currentVersion != null) {
      integerHashMapAdapter.write(out, currentVersion);
    } else {
      out.nullValue();
    }
    out.name("upgradeInfo");
    HashMap<String, String> upgradeInfo = value.upgradeInfo;
    if (upgradeInfo != null) {
      stringHashMapAdapter.write(out, upgradeInfo);
    } else {
      out.nullValue();
    }
    out.name("upgradeTitle");
    HashMap<String, String> upgradeTitle = value.upgradeTitle;
    if (upgradeTitle != null) {
      stringHashMapAdapter.write(out, upgradeTitle);
    } else {
      out.nullValue();
    }
    // priceMin and priceMax are string maps, not numeric ones; a JSON number like 1.5 read into
    // them is kept as the literal text "1.5", with no numeric parsing at this layer.
    out.name("priceMin");
    HashMap<String, String> priceMin = value.priceMin;
    if (priceMin != null) {
      stringHashMapAdapter.write(out, priceMin);
    } else {
      out.nullValue();
    }
    out.name("priceMax");
    HashMap<String, String> priceMax = value.priceMax;
    if (priceMax != null) {
      stringHashMapAdapter.write(out, priceMax);
    } else {
      out.nullValue();
    }
    // Each value is an ImageConfig written by the adapter Gson supplied, so the property looks
    // like {"k": {...}} with the inner shape set by that adapter.
    out.name("productImageConfig");
    HashMap<String, ImageConfig> productImageConfig = value.productImageConfig;
    if (productImageConfig != null) {
      imageConfigHashMapAdapter.write(out, productImageConfig);
    } else {
      out.nullValue();
    }
    out.name("imageSearchConfig");
    HashMap<String, ImageConfig> imageSearchConfig = value.imageSearchConfig;
    if (imageSearchConfig != null) {
      imageConfigHashMapAdapter.write(out, imageSearchConfig);
    } else {
      out.nullValue();
    }
    out.name("avatarConfig");
    HashMap<String, ImageConfig> avatarConfig = value.avatarConfig;
    if (avatarConfig != null) {
      imageConfigHashMapAdapter.write(out, avatarConfig);
    } else {
      out.nullValue();
    }
    out.name("shopCoverConfig");
    HashMap<String, ImageConfig> shopCoverConfig = value.shopCoverConfig;
    if (shopCoverConfig != null) {
      imageConfigHashMapAdapter.write(out, shopCoverConfig);
    } else {
      out.nullValue();
    }
    out.name("chatImageConfig");
    HashMap<String, ImageConfig> chatImageConfig = value.chatImageConfig;
    if (chatImageConfig != null) {
      imageConfigHashMapAdapter.write(out, chatImageConfig);
    } else {
      out.nullValue();
    }
    out.name("sharingImageConfig");
    HashMap<String, ImageConfig> sharingImageConfig = value.sharingImageConfig;
    if (sharingImageConfig != null) {
      imageConfigHashMapAdapter.write(out, sharingImageConfig);
    } else {
      out.nullValue();
    }
    out.name("shopBannerConfig");
    HashMap<String, ImageConfig> shopBannerConfig = value.shopBannerConfig;
    if (shopBannerConfig != null) {
      imageConfigHashMapAdapter.write(out, shopBannerConfig);
    } else {
      out.nullValue();
    }
    // themStartTime and themEndTime are stored as Integer values per key; this adapter only copies
    // the numbers and applies no unit or range check.
    out.name("themStartTime");
    HashMap<String, Integer> themStartTime = value.themStartTime;
    if (themStartTime != null) {
      integerHashMapAdapter.write(out, themStartTime);
    } else {
      out.nullValue();
    }
    out.name("themEndTime");
    HashMap<String, Integer> themEndTime = value.themEndTime;
    if (themEndTime != null) {
      integerHashMapAdapter.write(out, themEndTime);
    } else {
      out.nullValue();
    }
    out.name("allowMyIncome");
    HashMap<String, Boolean> allowMyIncome = value.allowMyIncome;
    if (allowMyIncome != null) {
      booleanHashMapAdapter.write(out, allowMyIncome);
    } else {
      out.nullValue();
    }
    // Two distinct properties, this camel-case one and the snake-case one below, back two distinct
    // fields; both are written, and read fills each only from its own key, with no merging.
    out.name("tcpPingIntervalTimeInSeconds");
    HashMap<String, Integer> tcpPingIntervalTimeInSeconds = value.tcpPingIntervalTimeInSeconds;
    if (tcpPingIntervalTimeInSeconds != null) {
      integerHashMapAdapter.write(out, tcpPingIntervalTimeInSeconds);
    } else {
      out.nullValue();
    }
    // Written independently of the camel-case field above, so both may appear with different
    // contents in the same output.
    out.name("tcp_ping_interval_time_in_seconds");
    HashMap<String, Integer> tcp_ping_interval_time_in_seconds = value.tcp_ping_interval_time_in_seconds;
    if (tcp_ping_interval_time_in_seconds != null) {
      integerHashMapAdapter.write(out, tcp_ping_interval_time_in_seconds);
    } else {
      out.nullValue();
    }
    out.name("allowGCM1");
    HashMap<String, Boolean> allowGCM1 = value.allowGCM1;
    if (allowGCM1 != null) {
      booleanHashMapAdapter.write(out, allowGCM1);
    } else {
      out.nullValue();
    }
    out.name("aggressiveCache2");
    HashMap<String, Boolean> aggressiveCache2 = value.aggressiveCache2;
    if (aggressiveCache2 != null) {
      booleanHashMapAdapter.write(out, aggressiveCache2);
    } else {
      out.nullValue();
    }
    out.name("allowShippingDays");
    HashMap<String, Boolean> allowShippingDays = value.allowShippingDays;
    if (allowShippingDays != null) {
      booleanHashMapAdapter.write(out, allowShippingDays);
    } else {
      out.nullValue();
    }
    out.name("paymentConfirmTime");
    HashMap<String, Integer> paymentConfirmTime = value.paymentConfirmTime;
    if (paymentConfirmTime != null) {
      integerHashMapAdapter.write(out, paymentConfirmTime);
    } else {
      out.nullValue();
    }
    out.name("hideFeedback");
    HashMap<String, Boolean> hideFeedback = value.hideFeedback;
    if (hideFeedback != null) {
      booleanHashMapAdapter.write(out, hideFeedback);
    } else {
      out.nullValue();
    }
    out.name("inactiveCeilingDays");
    HashMap<String, Integer> inactiveCeilingDays = value.inactiveCeilingDays;
    if (inactiveCeilingDays != null) {
      integerHashMapAdapter.write(out, inactiveCeilingDays);
    } else {
      out.nullValue();
    }
    out.name("codArrangePickUpDelayInSeconds");
    HashMap<String, Integer> codArrangePickUpDelayInSeconds = value.codArrangePickUpDelayInSeconds;
    if (codArrangePickUpDelayInSeconds != null) {
      integerHashMapAdapter.write(out, codArrangePickUpDelayInSeconds);
    } else {
      out.nullValue();
    }
    out.name("requestTimeout");
    HashMap<String, Integer> requestTimeout = value.requestTimeout;
    if (requestTimeout != null) {
      integerHashMapAdapter.write(out, requestTimeout);
    } else {
      out.nullValue();
    }
    out.name("tcpTimeout");
    HashMap<String, Integer> tcpTimeout = value.tcpTimeout;
    if (tcpTimeout != null) {
      integerHashMapAdapter.write(out, tcpTimeout);
    } else {
      out.nullValue();
    }
    // Integer HashMap; values beyond the int range cannot be held in this field's Integer values,
    // unlike the Long-valued maps further down.
    out.name("tcp_expiry_interval");
    HashMap<String, Integer> tcp_expiry_interval = value.tcp_expiry_interval;
    if (tcp_expiry_interval != null) {
      integerHashMapAdapter.write(out, tcp_expiry_interval);
    } else {
      out.nullValue();
    }
    out.name("enableYoutubePlayer");
    HashMap<String, Boolean> enableYoutubePlayer = value.enableYoutubePlayer;
    if (enableYoutubePlayer != null) {
      booleanHashMapAdapter.write(out, enableYoutubePlayer);
    } else {
      out.nullValue();
    }
    out.name("buyerRatingEnabled");
    HashMap<String, Boolean> buyerRatingEnabled = value.buyerRatingEnabled;
    if (buyerRatingEnabled != null) {
      booleanHashMapAdapter.write(out, buyerRatingEnabled);
    } else {
      out.nullValue();
    }
    out.name("policeScamUpdateEnabled");
    HashMap<String, Boolean> policeScamUpdateEnabled = value.policeScamUpdateEnabled;
    if (policeScamUpdateEnabled != null) {
      booleanHashMapAdapter.write(out, policeScamUpdateEnabled);
    } else {
      out.nullValue();
    }
    out.name("coinEnabled");
    HashMap<String, Boolean> coinEnabled = value.coinEnabled;
    if (coinEnabled != null) {
      booleanHashMapAdapter.write(out, coinEnabled);
    } else {
      out.nullValue();
    }
    out.name("searchRecipientEnabled");
    HashMap<String, Boolean> searchRecipientEnabled = value.searchRecipientEnabled;
    if (searchRecipientEnabled != null) {
      booleanHashMapAdapter.write(out, searchRecipientEnabled);
    } else {
      out.nullValue();
    }
    out.name("vacationModeEnabled");
    HashMap<String, Boolean> vacationModeEnabled = value.vacationModeEnabled;
    if (vacationModeEnabled != null) {
      booleanHashMapAdapter.write(out, vacationModeEnabled);
    } else {
      out.nullValue();
    }
    out.name("productDesMinlen");
    HashMap<String, Integer> productDesMinlen = value.productDesMinlen;
    if (productDesMinlen != null) {
      integerHashMapAdapter.write(out, productDesMinlen);
    } else {
      out.nullValue();
    }
    out.name("productDesMallMinlen");
    HashMap<String, Integer> productDesMallMinlen = value.productDesMallMinlen;
    if (productDesMallMinlen != null) {
      integerHashMapAdapter.write(out, productDesMallMinlen);
    } else {
      out.nullValue();
    }
    out.name("mallImageMinWidth");
    HashMap<String, Integer> mallImageMinWidth = value.mallImageMinWidth;
    if (mallImageMinWidth != null) {
      integerHashMapAdapter.write(out, mallImageMinWidth);
    } else {
      out.nullValue();
    }
    out.name("mallImageMinHeight");
    HashMap<String, Integer> mallImageMinHeight = value.mallImageMinHeight;
    if (mallImageMinHeight != null) {
      integerHashMapAdapter.write(out, mallImageMinHeight);
    } else {
      out.nullValue();
    }
    out.name("mallMinImageCount");
    HashMap<String, Integer> mallMinImageCount = value.mallMinImageCount;
    if (mallMinImageCount != null) {
      integerHashMapAdapter.write(out, mallMinImageCount);
    } else {
      out.nullValue();
    }
    out.name("productTitleMaxlen");
    HashMap<String, Integer> productTitleMaxlen = value.productTitleMaxlen;
    if (productTitleMaxlen != null) {
      integerHashMapAdapter.write(out, productTitleMaxlen);
    } else {
      out.nullValue();
    }
    out.name("categoriesPath");
    HashMap<String, String> categoriesPath = value.categoriesPath;
    if (categoriesPath != null) {
      stringHashMapAdapter.write(out, categoriesPath);
    } else {
      out.nullValue();
    }
    // Boolean HashMap as above; a field that is null is written as null rather than as an empty
    // object, so null and empty stay distinct in the output.
    out.name("videoEnabled");
    HashMap<String, Boolean> videoEnabled = value.videoEnabled;
    if (videoEnabled != null) {
      booleanHashMapAdapter.write(out, videoEnabled);
    } else {
      out.nullValue();
    }
    out.name("permissionPopupEnabled");
    HashMap<String, Boolean> permissionPopupEnabled = value.permissionPopupEnabled;
    if (permissionPopupEnabled != null) {
      booleanHashMapAdapter.write(out, permissionPopupEnabled);
    } else {
      out.nullValue();
    }
    // VideoConfig values are written by the adapter fetched through the locally built token in the
    // constructor.
    out.name("videoConfig");
    HashMap<String, VideoConfig> videoConfig = value.videoConfig;
    if (videoConfig != null) {
      videoConfigHashMapAdapter.write(out, videoConfig);
    } else {
      out.nullValue();
    }
    out.name("biEnabled2");
    HashMap<String, Boolean> biEnabled2 = value.biEnabled2;
    if (biEnabled2 != null) {
      booleanHashMapAdapter.write(out, biEnabled2);
    } else {
      out.nullValue();
    }
    // newRules values are written from the stored JsonObject trees through JSON_OBJECT, so their
    // content passes through in tree form.
    out.name("newRules");
    HashMap<String, JsonObject> newRules = value.newRules;
    if (newRules != null) {
      jsonObjectHashMapAdapter.write(out, newRules);
    } else {
      out.nullValue();
    }
    out.name("wholesaleEnabled");
    HashMap<String, Boolean> wholesaleEnabled = value.wholesaleEnabled;
    if (wholesaleEnabled != null) {
      booleanHashMapAdapter.write(out, wholesaleEnabled);
    } else {
      out.nullValue();
    }
    // Integer HashMap; a tier count under a key, for example {"k": 3}, round-trips as the Integer
    // 3.
    out.name("wholesaleMaxTier");
    HashMap<String, Integer> wholesaleMaxTier = value.wholesaleMaxTier;
    if (wholesaleMaxTier != null) {
      integerHashMapAdapter.write(out, wholesaleMaxTier);
    } else {
      out.nullValue();
    }
    out.name("c2cReverseLogistics711Enabled");
    HashMap<String, Boolean> c2cReverseLogistics711Enabled = value.c2cReverseLogistics711Enabled;
    if (c2cReverseLogistics711Enabled != null) {
      booleanHashMapAdapter.write(out, c2cReverseLogistics711Enabled);
    } else {
      out.nullValue();
    }
    out.name("allowSelfArrange");
    HashMap<String, Boolean> allowSelfArrange = value.allowSelfArrange;
    if (allowSelfArrange != null) {
      booleanHashMapAdapter.write(out, allowSelfArrange);
    } else {
      out.nullValue();
    }
    out.name("allowBACheck");
    HashMap<String, Boolean> allowBACheck = value.allowBACheck;
    if (allowBACheck != null) {
      booleanHashMapAdapter.write(out, allowBACheck);
    } else {
      out.nullValue();
    }
    out.name("showFirstMessageScam");
    HashMap<String, Boolean> showFirstMessageScam = value.showFirstMessageScam;
    if (showFirstMessageScam != null) {
      booleanHashMapAdapter.write(out, showFirstMessageScam);
    } else {
      out.nullValue();
    }
    out.name("showProductWeight");
    HashMap<String, Boolean> showProductWeight = value.showProductWeight;
    if (showProductWeight != null) {
      booleanHashMapAdapter.write(out, showProductWeight);
    } else {
      out.nullValue();
    }
    out.name("isProductWeightOptional");
    HashMap<String, Boolean> isProductWeightOptional = value.isProductWeightOptional;
    if (isProductWeightOptional != null) {
      booleanHashMapAdapter.write(out, isProductWeightOptional);
    } else {
      out.nullValue();
    }
    out.name("myPerformanceEntryVisible");
    HashMap<String, Boolean> myPerformanceEntryVisible = value.myPerformanceEntryVisible;
    if (myPerformanceEntryVisible != null) {
      booleanHashMapAdapter.write(out, myPerformanceEntryVisible);
    } else {
      out.nullValue();
    }
    // From here most fields are declared as plain Map, so these blocks use the Map adapters; those
    // differ from the HashMap adapters only in the instantiator given to them.
    out.name("defaultDaysToShip");
    Map<String, Integer> defaultDaysToShip = value.defaultDaysToShip;
    if (defaultDaysToShip != null) {
      integerMapAdapter.write(out, defaultDaysToShip);
    } else {
      out.nullValue();
    }
    out.name("defaultDaysToShipPreOrder");
    Map<String, Integer> defaultDaysToShipPreOrder = value.defaultDaysToShipPreOrder;
    if (defaultDaysToShipPreOrder != null) {
      integerMapAdapter.write(out, defaultDaysToShipPreOrder);
    } else {
      out.nullValue();
    }
    out.name("categoryLevel");
    Map<String, Integer> categoryLevel = value.categoryLevel;
    if (categoryLevel != null) {
      integerMapAdapter.write(out, categoryLevel);
    } else {
      out.nullValue();
    }
    // sslEnabled is declared as a HashMap even though it sits among Map fields, so it still uses
    // booleanHashMapAdapter; the adapter follows each field's type, not its position.
    out.name("sslEnabled");
    HashMap<String, Boolean> sslEnabled = value.sslEnabled;
    if (sslEnabled != null) {
      booleanHashMapAdapter.write(out, sslEnabled);
    } else {
      out.nullValue();
    }
    // Plain Map of booleans through booleanMapAdapter; the JSON shape {"k": true} matches the
    // HashMap booleans above.
    out.name("mySaleNewStringsEnabled");
    Map<String, Boolean> mySaleNewStringsEnabled = value.mySaleNewStringsEnabled;
    if (mySaleNewStringsEnabled != null) {
      booleanMapAdapter.write(out, mySaleNewStringsEnabled);
    } else {
      out.nullValue();
    }
    out.name("shopSettingRN");
    HashMap<String, Boolean> shopSettingRN = value.shopSettingRN;
    if (shopSettingRN != null) {
      booleanHashMapAdapter.write(out, shopSettingRN);
    } else {
      out.nullValue();
    }
    out.name("productDimension");
    Map<String, Boolean> productDimension = value.productDimension;
    if (productDimension != null) {
      booleanMapAdapter.write(out, productDimension);
    } else {
      out.nullValue();
    }
    out.name("rnProductDetailPercent");
    HashMap<String, Integer> rnProductDetailPercent = value.rnProductDetailPercent;
    if (rnProductDetailPercent != null) {
      integerHashMapAdapter.write(out, rnProductDetailPercent);
    } else {
      out.nullValue();
    }
    out.name("showToShipFilters");
    Map<String, Boolean> showToShipFilters = value.showToShipFilters;
    if (showToShipFilters != null) {
      booleanMapAdapter.write(out, showToShipFilters);
    } else {
      out.nullValue();
    }
    out.name("cancellationDueDateOffSet");
    Map<String, Integer> cancellationDueDateOffSet = value.cancellationDueDateOffSet;
    if (cancellationDueDateOffSet != null) {
      integerMapAdapter.write(out, cancellationDueDateOffSet);
    } else {
      out.nullValue();
    }
    out.name("hideOrderReceived");
    Map<String, Boolean> hideOrderReceived = value.hideOrderReceived;
    if (hideOrderReceived != null) {
      booleanMapAdapter.write(out, hideOrderReceived);
    } else {
      out.nullValue();
    }
    // Integer Map; bundleSyncPeriod and the next field are separate properties with separate
    // per-key values.
    out.name("bundleSyncPeriod");
    Map<String, Integer> bundleSyncPeriod = value.bundleSyncPeriod;
    if (bundleSyncPeriod != null) {
      integerMapAdapter.write(out, bundleSyncPeriod);
    } else {
      out.nullValue();
    }
    out.name("bundleSyncPeriodBelowAndroidM");
    Map<String, Integer> bundleSyncPeriodBelowAndroidM = value.bundleSyncPeriodBelowAndroidM;
    if (bundleSyncPeriodBelowAndroidM != null) {
      integerMapAdapter.write(out, bundleSyncPeriodBelowAndroidM);
    } else {
      out.nullValue();
    }
    out.name("hideReturnRefundText");
    Map<String, Boolean> hideReturnRefundText = value.hideReturnRefundText;
    if (hideReturnRefundText != null) {
      booleanMapAdapter.write(out, hideReturnRefundText);
    } else {
      out.nullValue();
    }
    out.name("showEReceipt");
    Map<String, Boolean> showEReceipt = value.showEReceipt;
    if (showEReceipt != null) {
      booleanMapAdapter.write(out, showEReceipt);
    } else {
      out.nullValue();
    }
    out.name("productDesMaxLen");
    Map<String, Integer> productDesMaxLen = value.productDesMaxLen;
    if (productDesMaxLen != null) {
      integerMapAdapter.write(out, productDesMaxLen);
    } else {
      out.nullValue();
    }
    out.name("categoryRecommendationEnabled");
    Map<String, Boolean> categoryRecommendationEnabled = value.categoryRecommendationEnabled;
    if (categoryRecommendationEnabled != null) {
      booleanMapAdapter.write(out, categoryRecommendationEnabled);
    } else {
      out.nullValue();
    }
    out.name("showMallTab");
    Map<String, Boolean> showMallTab = value.showMallTab;
    if (showMallTab != null) {
      booleanMapAdapter.write(out, showMallTab);
    } else {
      out.nullValue();
    }
    out.name("showMallTabAnimationInAppStart");
    Map<String, Boolean> showMallTabAnimationInAppStart = value.showMallTabAnimationInAppStart;
    if (showMallTabAnimationInAppStart != null) {
      booleanMapAdapter.write(out, showMallTabAnimationInAppStart);
    } else {
      out.nullValue();
    }
    out.name("pickUpStartDateOffset");
    Map<String, Integer> pickUpStartDateOffset = value.pickUpStartDateOffset;
    if (pickUpStartDateOffset != null) {
      integerMapAdapter.write(out, pickUpStartDateOffset);
    } else {
      out.nullValue();
    }
    out.name("deliveryDoneDateOffset");
    Map<String, Integer> deliveryDoneDateOffset = value.deliveryDoneDateOffset;
    if (deliveryDoneDateOffset != null) {
      integerMapAdapter.write(out, deliveryDoneDateOffset);
    } else {
      out.nullValue();
    }
    out.name("returnRefundDueDateOffset");
    Map<String, Integer> returnRefundDueDateOffset = value.returnRefundDueDateOffset;
    if (returnRefundDueDateOffset != null) {
      integerMapAdapter.write(out, returnRefundDueDateOffset);
    } else {
      out.nullValue();
    }
    out.name("mallTooltipText");
    Map<String, String> mallTooltipText = value.mallTooltipText;
    if (mallTooltipText != null) {
      stringMapAdapter.write(out, mallTooltipText);
    } else {
      out.nullValue();
    }
    out.name("orderListReturnRefundSupported");
    Map<String, Boolean> orderListReturnRefundSupported = value.orderListReturnRefundSupported;
    if (orderListReturnRefundSupported != null) {
      booleanMapAdapter.write(out, orderListReturnRefundSupported);
    } else {
      out.nullValue();
    }
    // isMallTabRN and isHomeTabRN2 are integer maps despite their names, so their values go
    // through the integer adapter, not the boolean one.
    out.name("isMallTabRN");
    Map<String, Integer> isMallTabRN = value.isMallTabRN;
    if (isMallTabRN != null) {
      integerMapAdapter.write(out, isMallTabRN);
    } else {
      out.nullValue();
    }
    out.name("isHomeTabRN2");
    Map<String, Integer> isHomeTabRN2 = value.isHomeTabRN2;
    if (isHomeTabRN2 != null) {
      integerMapAdapter.write(out, isHomeTabRN2);
    } else {
      out.nullValue();
    }
    out.name("coinAnimationEnabled2");
    Map<String, Boolean> coinAnimationEnabled2 = value.coinAnimationEnabled2;
    if (coinAnimationEnabled2 != null) {
      booleanMapAdapter.write(out, coinAnimationEnabled2);
    } else {
      out.nullValue();
    }
    // Long-valued map, the first of its kind in this method; 3000000000 under a key is kept
    // exactly as a Long.
    out.name("mallRNVersion");
    Map<String, Long> mallRNVersion = value.mallRNVersion;
    if (mallRNVersion != null) {
      longMapAdapter.write(out, mallRNVersion);
    } else {
      out.nullValue();
    }
    out.name("homeRNVersion");
    Map<String, Long> homeRNVersion = value.homeRNVersion;
    if (homeRNVersion != null) {
      longMapAdapter.write(out, homeRNVersion);
    } else {
      out.nullValue();
    }
    out.name("coinMultiplierString");
    Map<String, String> coinMultiplierString = value.coinMultiplierString;
    if (coinMultiplierString != null) {
      stringMapAdapter.write(out, coinMultiplierString);
    } else {
      out.nullValue();
    }
    // The local is named after its type; only the string passed to name sets the JSON property.
    out.name("categoryRecommendationActive");
    Map<String, CategoryRecommendationActive> MapCategoryRecommendationActive = value.categoryRecommendationActive;
    if (MapCategoryRecommendationActive != null) {
      categoryRecommendationActiveMapAdapter.write(out, MapCategoryRecommendationActive);
    } else {
      out.nullValue();
    }
    out.name("eMoneyEnabled");
    Map<String, Boolean> eMoneyEnabled = value.eMoneyEnabled;
    if (eMoneyEnabled != null) {
      booleanMapAdapter.write(out, eMoneyEnabled);
    } else {
      out.nullValue();
    }
    out.name("reportResponseTimePercent");
    Map<String, Integer> reportResponseTimePercent = value.reportResponseTimePercent;
    if (reportResponseTimePercent != null) {
      integerMapAdapter.write(out, reportResponseTimePercent);
    } else {
      out.nullValue();
    }
    out.name("isBundleEnabled");
    Map<String, Boolean> isBundleEnabled = value.isBundleEnabled;
    if (isBundleEnabled != null) {
      booleanMapAdapter.write(out, isBundleEnabled);
    } else {
      out.nullValue();
    }
    out.name("selfKillInterval");
    Map<String, Integer> selfKillInterval = value.selfKillInterval;
    if (selfKillInterval != null) {
      integerMapAdapter.write(out, selfKillInterval);
    } else {
      out.nullValue();
    }
    out.name("hidePhonePublicOption");
    Map<String, Boolean> hidePhonePublicOption = value.hidePhonePublicOption;
    if (hidePhonePublicOption != null) {
      booleanMapAdapter.write(out, hidePhonePublicOption);
    } else {
      out.nullValue();
    }
    out.name("showMePageReferral");
    Map<String, Boolean> showMePageReferral = value.showMePageReferral;
    if (showMePageReferral != null) {
      booleanMapAdapter.write(out, showMePageReferral);
    } else {
      out.nullValue();
    }
    // Map whose values are lists of Long, written as {"k": [1, 2]}, through longListMapAdapter
    // and, inside it, longListAdapter.
    out.name("hideStockInMakeOfferShopIds");
    Map<String, List<Long>> hideStockInMakeOfferShopIds = value.hideStockInMakeOfferShopIds;
    if (hideStockInMakeOfferShopIds != null) {
      longListMapAdapter.write(out, hideStockInMakeOfferShopIds);
    } else {
      out.nullValue();
    }
    out.name("c2cReturnEnabled");
    Map<String, Boolean> c2cReturnEnabled = value.c2cReturnEnabled;
    if (c2cReturnEnabled != null) {
      booleanMapAdapter.write(out, c2cReturnEnabled);
    } else {
      out.nullValue();
    }
    out.name("b2cReturnEnabled");
    Map<String, Boolean> b2cReturnEnabled = value.b2cReturnEnabled;
    if (b2cReturnEnabled != null) {
      booleanMapAdapter.write(out, b2cReturnEnabled);
    } else {
      out.nullValue();
    }
    out.name("c2cReturnOfficialEnabled");
    Map<String, Boolean> c2cReturnOfficialEnabled = value.c2cReturnOfficialEnabled;
    if (c2cReturnOfficialEnabled != null) {
      booleanMapAdapter.write(out, c2cReturnOfficialEnabled);
    } else {
      out.nullValue();
    }
    out.name("nonIntegratedMallReturnEnabled");
    Map<String, Boolean> nonIntegratedMallReturnEnabled = value.nonIntegratedMallReturnEnabled;
    if (nonIntegratedMallReturnEnabled != null) {
      booleanMapAdapter.write(out, nonIntegratedMallReturnEnabled);
    } else {
      out.nullValue();
    }
    out.name("chatShortcutCount");
    Map<String, Integer> chatShortcutCount = value.chatShortcutCount;
    if (chatShortcutCount != null) {
      integerMapAdapter.write(out, chatShortcutCount);
    } else {
      out.nullValue();
    }
    out.name("enableStackManager");
    Map<String, Boolean> enableStackManager = value.enableStackManager;
    if (enableStackManager != null) {
      booleanMapAdapter.write(out, enableStackManager);
    } else {
      out.nullValue();
    }
    out.name("showMePageGroupBuy");
    Map<String, Boolean> showMePageGroupBuy = value.showMePageGroupBuy;
    if (showMePageGroupBuy != null) {
      booleanMapAdapter.write(out, showMePageGroupBuy);
    } else {
      out.nullValue();
    }
    out.name("delayOrderReceivedButtonHour");
    Map<String, Integer> delayOrderReceivedButtonHour = value.delayOrderReceivedButtonHour;
    if (delayOrderReceivedButtonHour != null) {
      integerMapAdapter.write(out, delayOrderReceivedButtonHour);
    } else {
      out.nullValue();
    }
    out.name("imageSearchPhotoLibMinSize");
    Map<String, Integer> imageSearchPhotoLibMinSize = value.imageSearchPhotoLibMinSize;
    if (imageSearchPhotoLibMinSize != null) {
      integerMapAdapter.write(out, imageSearchPhotoLibMinSize);
    } else {
      out.nullValue();
    }
    out.name("imageSearchPhotoLibRatio");
    Map<String, Integer> imageSearchPhotoLibRatio = value.imageSearchPhotoLibRatio;
    if (imageSearchPhotoLibRatio != null) {
      integerMapAdapter.write(out, imageSearchPhotoLibRatio);
    } else {
      out.nullValue();
    }
    out.name("dataPointOn2");
    Map<String, Integer> dataPointOn2 = value.dataPointOn2;
    if (dataPointOn2 != null) {
      integerMapAdapter.write(out, dataPointOn2);
    } else {
      out.nullValue();
    }
    out.name("dataPointPeriod2");
    Map<String, Integer> dataPointPeriod2 = value.dataPointPeriod2;
    if (dataPointPeriod2 != null) {
      integerMapAdapter.write(out, dataPointPeriod2);
    } else {
      out.nullValue();
    }
    // Nested config values written by the adapter Gson supplied for that type at construction.
    out.name("salesforceChatConfigs");
    Map<String, SalesforceConfigs> MapSalesforceConfigs = value.salesforceChatConfigs;
    if (MapSalesforceConfigs != null) {
      salesforceConfigsMapAdapter.write(out, MapSalesforceConfigs);
    } else {
      out.nullValue();
    }
    out.name("mobileNumberChangedHelpUrl");
    Map<String, String> mobileNumberChangedHelpUrl = value.mobileNumberChangedHelpUrl;
    if (mobileNumberChangedHelpUrl != null) {
      stringMapAdapter.write(out, mobileNumberChangedHelpUrl);
    } else {
      out.nullValue();
    }
    out.name("locationDialogDismissIntervalMillis");
    Map<String, Integer> locationDialogDismissIntervalMillis = value.locationDialogDismissIntervalMillis;
    if (locationDialogDismissIntervalMillis != null) {
      integerMapAdapter.write(out, locationDialogDismissIntervalMillis);
    } else {
      out.nullValue();
    }
    // Another nested config map; its values come from an adapter fetched by static TYPE_TOKEN
    // rather than by a local token.
    out.name("shopeeCreditConfigs");
    Map<String, ShopeeCreditConfigs> MapShopeeCreditConfigs = value.shopeeCreditConfigs;
    if (MapShopeeCreditConfigs != null) {
      shopeeCreditConfigsMapAdapter.write(out, MapShopeeCreditConfigs);
    } else {
      out.nullValue();
    }
    // Map of DTSConfig values, one nested object per key, through dtsConfigMapAdapter.
    out.name("itemDTSConfig");
    Map<String, DTSConfig> MapDTSConfig = value.itemDTSConfig;
    if (MapDTSConfig != null) {
      dtsConfigMapAdapter.write(out, MapDTSConfig);
    } else {
      out.nullValue();
    }
    out.name("certPinningEnabled");
    Map<String, Boolean> certPinningEnabled = value.certPinningEnabled;
    if (certPinningEnabled != null) {
      booleanMapAdapter.write(out, certPinningEnabled);
    } else {
      out.nullValue();
    }
    out.name("trackerSTO");
    Map<String, Boolean> trackerSTO = value.trackerSTO;
    if (trackerSTO != null) {
      booleanMapAdapter.write(out, trackerSTO);
    } else {
      out.nullValue();
    }
    out.name("splitBundleOn4");
    Map<String, Integer> splitBundleOn4 = value.splitBundleOn4;
    if (splitBundleOn4 != null) {
      integerMapAdapter.write(out, splitBundleOn4);
    } else {
      out.nullValue();
    }
    out.name("profileNickNameMaxLength");
    Map<String, Integer> profileNickNameMaxLength = value.profileNickNameMaxLength;
    if (profileNickNameMaxLength != null) {
      integerMapAdapter.write(out, profileNickNameMaxLength);
    } else {
      out.nullValue();
    }
    out.name("googlePlacesTimeoutPeriod");
    Map<String, Integer> googlePlacesTimeoutPeriod = value.googlePlacesTimeoutPeriod;
    if (googlePlacesTimeoutPeriod != null) {
      integerMapAdapter.write(out, googlePlacesTimeoutPeriod);
    } else {
      out.nullValue();
    }
    // Integer Map; a sample rate is written as whatever Integer is stored, with no range check
    // such as 0 to 100 here.
    out.name("trackingAppPerfSampleRate");
    Map<String, Integer> trackingAppPerfSampleRate = value.trackingAppPerfSampleRate;
    if (trackingAppPerfSampleRate != null) {
      integerMapAdapter.write(out, trackingAppPerfSampleRate);
    } else {
      out.nullValue();
    }
    out.name("loginSignupErrorTrackingSampleRate");
    Map<String, Integer> loginSignupErrorTrackingSampleRate = value.loginSignupErrorTrackingSampleRate;
    if (loginSignupErrorTrackingSampleRate != null) {
      integerMapAdapter.write(out, loginSignupErrorTrackingSampleRate);
    } else {
      out.nullValue();
    }
    out.name("trackingInternalStorageUsageSampleRate");
    Map<String, Integer> trackingInternalStorageUsageSampleRate = value.trackingInternalStorageUsageSampleRate;
    if (trackingInternalStorageUsageSampleRate != null) {
      integerMapAdapter.write(out, trackingInternalStorageUsageSampleRate);
    } else {
      out.nullValue();
    }
    out.name("tcpConnectionErrorTrackingSampleRate");
    Map<String, Integer> tcpConnectionErrorTrackingSampleRate = value.tcpConnectionErrorTrackingSampleRate;
    if (tcpConnectionErrorTrackingSampleRate != null) {
      integerMapAdapter.write(out, tcpConnectionErrorTrackingSampleRate);
    } else {
      out.nullValue();
    }
    out.name("trackingRAMUsageSampleRate");
    Map<String, Integer> trackingRAMUsageSampleRate = value.trackingRAMUsageSampleRate;
    if (trackingRAMUsageSampleRate != null) {
      integerMapAdapter.write(out, trackingRAMUsageSampleRate);
    } else {
      out.nullValue();
    }
    // Long-valued Map, so an interval of 3000000000 survives, where an Integer value would not
    // hold it.
    out.name("ramUsageMonitorInterval");
    Map<String, Long> ramUsageMonitorInterval = value.ramUsageMonitorInterval;
    if (ramUsageMonitorInterval != null) {
      longMapAdapter.write(out, ramUsageMonitorInterval);
    } else {
      out.nullValue();
    }
    // Map from key to list of strings, for example {"k": ["a", "b"]}.
    out.name("supportedLanguage");
    Map<String, List<String>> supportedLanguage = value.supportedLanguage;
    if (supportedLanguage != null) {
      stringListMapAdapter.write(out, supportedLanguage);
    } else {
      out.nullValue();
    }
    out.name("firebasePerfAttrEnabled");
    Map<String, Boolean> firebasePerfAttrEnabled = value.firebasePerfAttrEnabled;
    if (firebasePerfAttrEnabled != null) {
      booleanMapAdapter.write(out, firebasePerfAttrEnabled);
    } else {
      out.nullValue();
    }
    // Nested config map; each value is written by the adapter for that type fetched through its
    // local token.
    out.name("aptLog");
    Map<String, AptLogConfig> MapAptLogConfig = value.aptLog;
    if (MapAptLogConfig != null) {
      aptLogConfigMapAdapter.write(out, MapAptLogConfig);
    } else {
      out.nullValue();
    }
    // One local of this map-of-maps type is declared here and reassigned for the next field and
    // again for monitoringSettings; each block loads its own field first, so no value carries over
    // between blocks.
    out.name("chatImageDownloadFileServer");
    Map<String, Map<String, String>> MapMapString = value.chatImageDownloadFileServer;
    if (MapMapString != null) {
      stringMapMapAdapter.write(out, MapMapString);
    } else {
      out.nullValue();
    }
    out.name("chatImageUploadFileServer");
    // Reassignment instead of a new declaration: a second local of the same name in this method's
    // scope would not compile.
    MapMapString = value.chatImageUploadFileServer;
    if (MapMapString != null) {
      stringMapMapAdapter.write(out, MapMapString);
    } else {
      out.nullValue();
    }
    out.name("chatTextMaxLength");
    Map<String, Integer> chatTextMaxLength = value.chatTextMaxLength;
    if (chatTextMaxLength != null) {
      integerMapAdapter.write(out, chatTextMaxLength);
    } else {
      out.nullValue();
    }
    out.name("gaLocalDispatchPeriod");
    Map<String, Integer> gaLocalDispatchPeriod = value.gaLocalDispatchPeriod;
    if (gaLocalDispatchPeriod != null) {
      integerMapAdapter.write(out, gaLocalDispatchPeriod);
    } else {
      out.nullValue();
    }
    // String Map; values are written as stored, and on read any JSON number or boolean under a key
    // is turned into text.
    out.name("digitalSignatureSdkFingerprintHost");
    Map<String, String> digitalSignatureSdkFingerprintHost = value.digitalSignatureSdkFingerprintHost;
    if (digitalSignatureSdkFingerprintHost != null) {
      stringMapAdapter.write(out, digitalSignatureSdkFingerprintHost);
    } else {
      out.nullValue();
    }
    out.name("digitalSignatureSdkHostKey");
    Map<String, String> digitalSignatureSdkHostKey = value.digitalSignatureSdkHostKey;
    if (digitalSignatureSdkHostKey != null) {
      stringMapAdapter.write(out, digitalSignatureSdkHostKey);
    } else {
      out.nullValue();
    }
    // Map of boolean maps, {"outer": {"inner": true}}, through booleanMapMapAdapter and, at the
    // inner level, Gson's boolean adapter.
    out.name("nativeHomePageToggle");
    Map<String, Map<String, Boolean>> MapMapBoolean = value.nativeHomePageToggle;
    if (MapMapBoolean != null) {
      booleanMapMapAdapter.write(out, MapMapBoolean);
    } else {
      out.nullValue();
    }
    out.name("metaManifestEnabled");
    Map<String, Integer> metaManifestEnabled = value.metaManifestEnabled;
    if (metaManifestEnabled != null) {
      integerMapAdapter.write(out, metaManifestEnabled);
    } else {
      out.nullValue();
    }
    out.name("monitoringSettings");
    // Third use of the shared map-of-maps local, loaded fresh from monitoringSettings before the
    // null check.
    MapMapString = value.monitoringSettings;
    if (MapMapString != null) {
      stringMapMapAdapter.write(out, MapMapString);
    } else {
      out.nullValue();
    }
    out.name("long_ring_tone_min_size");
    Map<String, Integer> long_ring_tone_min_size = value.long_ring_tone_min_size;
    if (long_ring_tone_min_size != null) {
      integerMapAdapter.write(out, long_ring_tone_min_size);
    } else {
      out.nullValue();
    }
    out.name("use_http_request_notification");
    Map<String, Boolean> use_http_request_notification = value.use_http_request_notification;
    if (use_http_request_notification != null) {
      booleanMapAdapter.write(out, use_http_request_notification);
    } else {
      out.nullValue();
    }
    // Map of lists of nested configs, {"k": [{...}]}, through the three-layer adapter built in the
    // constructor.
    out.name("noti_ar_folder");
    Map<String, List<NotiFolderConfig>> MapListNotiFolderConfig = value.noti_ar_folder;
    if (MapListNotiFolderConfig != null) {
      notiFolderConfigListMapAdapter.write(out, MapListNotiFolderConfig);
    } else {
      out.nullValue();
    }
    // Map of RnConfig values through the adapter Gson supplied for that class.
    out.name("rnConfig");
    Map<String, RnConfig> MapRnConfig = value.rnConfig;
    if (MapRnConfig != null) {
      rnConfigMapAdapter.write(out, MapRnConfig);
    } else {
      out.nullValue();
    }
    out.name("should_monitor_error_code_for_api");
    Map<String, Boolean> should_monitor_error_code_for_api = value.should_monitor_error_code_for_api;
    if (should_monitor_error_code_for_api != null) {
      booleanMapAdapter.write(out, should_monitor_error_code_for_api);
    } else {
      out.nullValue();
    }
    out.name("blacklist_url_regex_for_monitor");
    // MapListString is shared by this field and deep_link_url_white_list below, in the same way as
    // the map-of-maps local above.
    Map<String, List<String>> MapListString = value.blacklist_url_regex_for_monitor;
    if (MapListString != null) {
      stringListMapAdapter.write(out, MapListString);
    } else {
      out.nullValue();
    }
    out.name("map_url_cid_for_monitor");
    Map<String, Boolean> map_url_cid_for_monitor = value.map_url_cid_for_monitor;
    if (map_url_cid_for_monitor != null) {
      booleanMapAdapter.write(out, map_url_cid_for_monitor);
    } else {
      out.nullValue();
    }
    out.name("should_report_request_id_for_monitor");
    Map<String, Boolean> should_report_request_id_for_monitor = value.should_report_request_id_for_monitor;
    if (should_report_request_id_for_monitor != null) {
      booleanMapAdapter.write(out, should_report_request_id_for_monitor);
    } else {
      out.nullValue();
    }
    out.name("deep_link_url_white_list");
    // Reuses MapListString after reloading it from the field, so the previous blacklist value is
    // not written here.
    MapListString = value.deep_link_url_white_list;
    if (MapListString != null) {
      stringListMapAdapter.write(out, MapListString);
    } else {
      out.nullValue();
    }
    out.name("keepAliveEnabled");
    Map<String, Boolean> keepAliveEnabled = value.keepAliveEnabled;
    if (keepAliveEnabled != null) {
      booleanMapAdapter.write(out, keepAliveEnabled);
    } else {
      out.nullValue();
    }
    // Nested config map whose values come from an adapter fetched by static TYPE_TOKEN.
    out.name("page_blank_monitor");
    Map<String, PageBlankMonitorConfig> MapPageBlankMonitorConfig = value.page_blank_monitor;
    if (MapPageBlankMonitorConfig != null) {
      pageBlankMonitorConfigMapAdapter.write(out, MapPageBlankMonitorConfig);
    } else {
      out.nullValue();
    }
    // Boolean Map; note the property is spelled tssEnable, and read must use the same spelling to
    // restore it.
    out.name("tssEnable");
    Map<String, Boolean> tssEnable = value.tssEnable;
    if (tssEnable != null) {
      booleanMapAdapter.write(out, tssEnable);
    } else {
      out.nullValue();
    }
    out.name("launch_optimize_merchant_home_open");
    Map<String, Boolean> launch_optimize_merchant_home_open = value.launch_optimize_merchant_home_open;
    if (launch_optimize_merchant_home_open != null) {
      booleanMapAdapter.write(out, launch_optimize_merchant_home_open);
    } else {
      out.nullValue();
    }
    out.name("launch_task_optimize_enable");
    Map<String, Boolean> launch_task_optimize_enable = value.launch_task_optimize_enable;
    if (launch_task_optimize_enable != null) {
      booleanMapAdapter.write(out, launch_task_optimize_enable);
    } else {
      out.nullValue();
    }
    // Last property block; anything added after it must still come before endObject.
    out.name("async_inflate_enable");
    Map<String, Boolean> async_inflate_enable = value.async_inflate_enable;
    if (async_inflate_enable != null) {
      booleanMapAdapter.write(out, async_inflate_enable);
    } else {
      out.nullValue();
    }
    // Closes the object opened at the start; an exception from any nested adapter before this
    // point leaves the writer inside an unfinished object, so that output is not valid JSON.
    out.endObject();
  }

  /**
   * Builds a SettingConfig from the next JSON value, returning null both for JSON null and for any
   * value that is not an object.
   */
  @Override
  public SettingConfig read(JsonReader in) throws IOException {
    // peek inspects the next token without consuming it, so the checks below can choose between
    // nextNull, skipValue and beginObject.
    JsonToken peeked = in.peek();
    if (JsonToken.NULL == peeked) {
      // The null token must be consumed so the reader moves past it; returning without this would
      // leave it for the caller's next read.
      in.nextNull();
      return null;
    }
    // A non-object value, such as an array or the string "x", is consumed whole by skipValue and
    // yields null instead of an exception, leaving the reader just past it so an enclosing read
    // can go on.
    if (JsonToken.BEGIN_OBJECT != peeked) {
      in.skipValue();
      return null;
    }
    // Consumes the opening brace so the loop below starts at the first property name.
    in.beginObject();
    // A fresh config starts from whatever SettingConfig's no-argument constructor sets; properties
    // absent from the JSON keep those starting values.
    SettingConfig object = new SettingConfig();
    // Runs until the closing brace; property order in the input does not matter, and a name that
    // appears twice overwrites the field with the later value.
    while (in.hasNext()) {
      // Property names are matched exactly and case-sensitively, so "ShowFullAddress" falls
      // through to default and is skipped.
      String _name = in.nextName();
      // Each case body is braced so its local, usually named like the field, is scoped to that
      // case alone.
      switch (_name) {
        // The map adapter consumes exactly one JSON value, so the next nextName lines up;
        // {"showFullAddress": {"a": true}} fills the field with a HashMap mapping "a" to true.
        case "showFullAddress": {
          HashMap<String, Boolean> showFullAddress = booleanHashMapAdapter.read(in);
          object.showFullAddress = showFullAddress;
          break;
        }
        // Same boolean HashMap path; {"a": "TRUE"} under this key gives true, since Gson's boolean
        // adapter parses strings case-insensitively.
        case "offlinePaymentDefaultOn": {
          HashMap<String, Boolean> offlinePaymentDefaultOn = booleanHashMapAdapter.read(in);
          object.offlinePaymentDefaultOn = offlinePaymentDefaultOn;
          break;
        }
        case "fbBackgroundSharingOn": {
          HashMap<String, Boolean> fbBackgroundSharingOn = booleanHashMapAdapter.read(in);
          object.fbBackgroundSharingOn = fbBackgroundSharingOn;
          break;
        }
        case "imageEditingOn": {
          HashMap<String, Boolean> imageEditingOn = booleanHashMapAdapter.read(in);
          object.imageEditingOn = imageEditingOn;
          break;
        }
        case "barcodeScanner": {
          HashMap<String, Boolean> barcodeScanner = booleanHashMapAdapter.read(in);
          object.barcodeScanner = barcodeScanner;
          break;
        }
        // String HashMap; {"k": false} under this key stores the text "false".
        case "themeImageTwo": {
          HashMap<String, String> themeImageTwo = stringHashMapAdapter.read(in);
          object.themeImageTwo = themeImageTwo;
          break;
        }
        case "themeImageOne": {
          HashMap<String, String> themeImageOne = stringHashMapAdapter.read(in);
          object.themeImageOne = themeImageOne;
          break;
        }
        case "changePaymentMethod": {
          HashMap<String, Boolean> changePaymentMethod = booleanHashMapAdapter.read(in);
          object.changePaymentMethod = changePaymentMethod;
          break;
        }
        case "cancelOrder": {
          HashMap<String, Boolean> cancelOrder = booleanHashMapAdapter.read(in);
          object.cancelOrder = cancelOrder;
          break;
        }
        case "extendShipping": {
          HashMap<String, Boolean> extendShipping = booleanHashMapAdapter.read(in);
          object.extendShipping = extendShipping;
          break;
        }
        case "orderReceive": {
          HashMap<String, Boolean> orderReceive = booleanHashMapAdapter.read(in);
          object.orderReceive = orderReceive;
          break;
        }
        case "requestReturn": {
          HashMap<String, Boolean> requestReturn = booleanHashMapAdapter.read(in);
          object.requestReturn = requestReturn;
          break;
        }
        case "showShareFbPage": {
          HashMap<String, Boolean> showShareFbPage = booleanHashMapAdapter.read(in);
          object.showShareFbPage = showShareFbPage;
          break;
        }
        case "allowLogistics": {
          HashMap<String, Boolean> allowLogistics = booleanHashMapAdapter.read(in);
          object.allowLogistics = allowLogistics;
          break;
        }
        case "allowZalsabexLogin": {
          HashMap<String, Boolean> allowZalsabexLogin = booleanHashMapAdapter.read(in);
          object.allowZalsabexLogin = allowZalsabexLogin;
          break;
        }
        case "changeLogistics": {
          HashMap<String, Boolean> changeLogistics = booleanHashMapAdapter.read(in);
          object.changeLogistics = changeLogistics;
          break;
        }
        case "reviseShippingFee": {
          HashMap<String, Boolean> reviseShippingFee = booleanHashMapAdapter.read(in);
          object.reviseShippingFee = reviseShippingFee;
          break;
        }
        case "prefillPrice": {
          HashMap<String, Boolean> prefillPrice = booleanHashMapAdapter.read(in);
          object.prefillPrice = prefillPrice;
          break;
        }
        case "postAddItemListenToServer": {
          HashMap<String, Boolean> postAddItemListenToServer = booleanHashMapAdapter.read(in);
          object.postAddItemListenToServer = postAddItemListenToServer;
          break;
        }
        // Integer HashMap: {"minVersion": {"a": 5}} yields a HashMap with "a" mapped to the
        // Integer 5.
        case "minVersion": {
          HashMap<String, Integer> minVersion = integerHashMapAdapter.read(in);
          object.minVersion = minVersion;
          break;
        }
        case "maxHashTag": {
          HashMap<String, Integer> maxHashTag = integerHashMapAdapter.read(in);
          object.maxHashTag = maxHashTag;
          break;
        }
        case "hashTagWarning": {
          HashMap<String, Integer> hashTagWarning = integerHashMapAdapter.read(in);
          object.hashTagWarning = hashTagWarning;
          break;
        }
        case "maxShippingDays": {
          HashMap<String, Integer> maxShippingDays = integerHashMapAdapter.read(in);
          object.maxShippingDays = maxShippingDays;
          break;
        }
        case "maxVariations": {
          HashMap<String, Integer> maxVariations = integerHashMapAdapter.read(in);
          object.maxVariations = maxVariations;
          break;
        }
        // The key must be spelled exactly as written here, matching the spelling write uses.
        case "lastestVersionPromptCheckDays": {
          HashMap<String, Integer> lastestVersionPromptCheckDays = integerHashMapAdapter.read(in);
          object.lastestVersionPromptCheckDays = lastestVersionPromptCheckDays;
          break;
        }
        case "currentVersion": {
          HashMap<String, Integer> currentVersion = integerHashMapAdapter.read(in);
          object.currentVersion = currentVersion;
          break;
        }
        case "upgradeInfo": {
          HashMap<String, String> upgradeInfo = stringHashMapAdapter.read(in);
          object.upgradeInfo = upgradeInfo;
          break;
        }
        case "upgradeTitle": {
          HashMap<String, String> upgradeTitle = stringHashMapAdapter.read(in);
          object.upgradeTitle = upgradeTitle;
          break;
        }
        case "priceMin": {
          HashMap<String, String> priceMin = stringHashMapAdapter.read(in);
          object.priceMin = priceMin;
          break;
        }
        case "priceMax": {
          HashMap<String, String> priceMax = stringHashMapAdapter.read(in);
          object.priceMax = priceMax;
          break;
        }
        // ImageConfig values are built by the adapter Gson supplied, one per key, into a HashMap.
        case "productImageConfig": {
          HashMap<String, ImageConfig> productImageConfig = imageConfigHashMapAdapter.read(in);
          object.productImageConfig = productImageConfig;
          break;
        }
        case "imageSearchConfig": {
          HashMap<String, ImageConfig> imageSearchConfig = imageConfigHashMapAdapter.read(in);
          object.imageSearchConfig = imageSearchConfig;
          break;
        }
        case "avatarConfig": {
          HashMap<String, ImageConfig> avatarConfig = imageConfigHashMapAdapter.read(in);
          object.avatarConfig = avatarConfig;
          break;
        }
        case "shopCoverConfig": {
          HashMap<String, ImageConfig> shopCoverConfig = imageConfigHashMapAdapter.read(in);
          object.shopCoverConfig = shopCoverConfig;
          break;
        }
        case "chatImageConfig": {
          HashMap<String, ImageConfig> chatImageConfig = imageConfigHashMapAdapter.read(in);
          object.chatImageConfig = chatImageConfig;
          break;
        }
        case "sharingImageConfig": {
          HashMap<String, ImageConfig> sharingImageConfig = imageConfigHashMapAdapter.read(in);
          object.sharingImageConfig = sharingImageConfig;
          break;
        }
        case "shopBannerConfig": {
          HashMap<String, ImageConfig> shopBannerConfig = imageConfigHashMapAdapter.read(in);
          object.shopBannerConfig = shopBannerConfig;
          break;
        }
        case "themStartTime": {
          HashMap<String, Integer> themStartTime = integerHashMapAdapter.read(in);
          object.themStartTime = themStartTime;
          break;
        }
        case "themEndTime": {
          HashMap<String, Integer> themEndTime = integerHashMapAdapter.read(in);
          object.themEndTime = themEndTime;
          break;
        }
        case "allowMyIncome": {
          HashMap<String, Boolean> allowMyIncome = booleanHashMapAdapter.read(in);
          object.allowMyIncome = allowMyIncome;
          break;
        }
        // Only this exact camel-case key fills tcpPingIntervalTimeInSeconds; the snake-case key is
        // handled by the next case into its own field.
        case "tcpPingIntervalTimeInSeconds": {
          HashMap<String, Integer> tcpPingIntervalTimeInSeconds = integerHashMapAdapter.read(in);
          object.tcpPingIntervalTimeInSeconds = tcpPingIntervalTimeInSeconds;
          break;
        }
        // Fills only the snake-case field; an input with just the camel-case key leaves this field
        // at its starting value.
        case "tcp_ping_interval_time_in_seconds": {
          HashMap<String, Integer> tcp_ping_interval_time_in_seconds = integerHashMapAdapter.read(in);
          object.tcp_ping_interval_time_in_seconds = tcp_ping_interval_time_in_seconds;
          break;
        }
        case "allowGCM1": {
          HashMap<String, Boolean> allowGCM1 = booleanHashMapAdapter.read(in);
          object.allowGCM1 = allowGCM1;
          break;
        }
        case "aggressiveCache2": {
          HashMap<String, Boolean> aggressiveCache2 = booleanHashMapAdapter.read(in);
          object.aggressiveCache2 = aggressiveCache2;
          break;
        }
        case "allowShippingDays": {
          HashMap<String, Boolean> allowShippingDays = booleanHashMapAdapter.read(in);
          object.allowShippingDays = allowShippingDays;
          break;
        }
        // Integer HashMap; a number under a key, such as 30, is stored as the Integer 30.
        case "paymentConfirmTime": {
          HashMap<String, Integer> paymentConfirmTime = integerHashMapAdapter.read(in);
          object.paymentConfirmTime = paymentConfirmTime;
          break;
        }
        case "hideFeedback": {
          HashMap<String, Boolean> hideFeedback = booleanHashMapAdapter.read(in);
          object.hideFeedback = hideFeedback;
          break;
        }
        case "inactiveCeilingDays": {
          HashMap<String, Integer> inactiveCeilingDays = integerHashMapAdapter.read(in);
          object.inactiveCeilingDays = inactiveCeilingDays;
          break;
        }
        case "codArrangePickUpDelayInSeconds": {
          HashMap<String, Integer> codArrangePickUpDelayInSeconds = integerHashMapAdapter.read(in);
          object.codArrangePickUpDelayInSeconds = codArrangePickUpDelayInSeconds;
          break;
        }
        case "requestTimeout": {
          HashMap<String, Integer> requestTimeout = integerHashMapAdapter.read(in);
          object.requestTimeout = requestTimeout;
          break;
        }
        case "tcpTimeout": {
          HashMap<String, Integer> tcpTimeout = integerHashMapAdapter.read(in);
          object.tcpTimeout = tcpTimeout;
          break;
        }
        // Integer HashMap, as with the other timeout fields; no unit conversion happens here.
        case "tcp_expiry_interval": {
          HashMap<String, Integer> tcp_expiry_interval = integerHashMapAdapter.read(in);
          object.tcp_expiry_interval = tcp_expiry_interval;
          break;
        }
        case "enableYoutubePlayer": {
          HashMap<String, Boolean> enableYoutubePlayer = booleanHashMapAdapter.read(in);
          object.enableYoutubePlayer = enableYoutubePlayer;
          break;
        }
        case "buyerRatingEnabled": {
          HashMap<String, Boolean> buyerRatingEnabled = booleanHashMapAdapter.read(in);
          object.buyerRatingEnabled = buyerRatingEnabled;
          break;
        }
        case "policeScamUpdateEnabled": {
          HashMap<String, Boolean> policeScamUpdateEnabled = booleanHashMapAdapter.read(in);
          object.policeScamUpdateEnabled = policeScamUpdateEnabled;
          break;
        }
        case "coinEnabled": {
          HashMap<String, Boolean> coinEnabled = booleanHashMapAdapter.read(in);
          object.coinEnabled = coinEnabled;
          break;
        }
        case "searchRecipientEnabled": {
          HashMap<String, Boolean> searchRecipientEnabled = booleanHashMapAdapter.read(in);
          object.searchRecipientEnabled = searchRecipientEnabled;
          break;
        }
        case "vacationModeEnabled": {
          HashMap<String, Boolean> vacationModeEnabled = booleanHashMapAdapter.read(in);
          object.vacationModeEnabled = vacationModeEnabled;
          break;
        }
        case "productDesMinlen": {
          HashMap<String, Integer> productDesMinlen = integerHashMapAdapter.read(in);
          object.productDesMinlen = productDesMinlen;
          break;
        }
        case "productDesMallMinlen": {
          HashMap<String, Integer> productDesMallMinlen = integerHashMapAdapter.read(in);
          object.productDesMallMinlen = productDesMallMinlen;
          break;
        }
        case "mallImageMinWidth": {
          HashMap<String, Integer> mallImageMinWidth = integerHashMapAdapter.read(in);
          object.mallImageMinWidth = mallImageMinWidth;
          break;
        }
        case "mallImageMinHeight": {
          HashMap<String, Integer> mallImageMinHeight = integerHashMapAdapter.read(in);
          object.mallImageMinHeight = mallImageMinHeight;
          break;
        }
        case "mallMinImageCount": {
          HashMap<String, Integer> mallMinImageCount = integerHashMapAdapter.read(in);
          object.mallMinImageCount = mallMinImageCount;
          break;
        }
        case "productTitleMaxlen": {
          HashMap<String, Integer> productTitleMaxlen = integerHashMapAdapter.read(in);
          object.productTitleMaxlen = productTitleMaxlen;
          break;
        }
        case "categoriesPath": {
          HashMap<String, String> categoriesPath = stringHashMapAdapter.read(in);
          object.categoriesPath = categoriesPath;
          break;
        }
        case "videoEnabled": {
          HashMap<String, Boolean> videoEnabled = booleanHashMapAdapter.read(in);
          object.videoEnabled = videoEnabled;
          break;
        }
        case "permissionPopupEnabled": {
          HashMap<String, Boolean> permissionPopupEnabled = booleanHashMapAdapter.read(in);
          object.permissionPopupEnabled = permissionPopupEnabled;
          break;
        }
        // VideoConfig values are built through videoConfigAdapter inside the map adapter.
        case "videoConfig": {
          HashMap<String, VideoConfig> videoConfig = videoConfigHashMapAdapter.read(in);
          object.videoConfig = videoConfig;
          break;
        }
        case "biEnabled2": {
          HashMap<String, Boolean> biEnabled2 = booleanHashMapAdapter.read(in);
          object.biEnabled2 = biEnabled2;
          break;
        }
        // Values are kept as JsonObject trees, with no binding to a class.
        case "newRules": {
          HashMap<String, JsonObject> newRules = jsonObjectHashMapAdapter.read(in);
          object.newRules = newRules;
          break;
        }
        case "wholesaleEnabled": {
          HashMap<String, Boolean> wholesaleEnabled = booleanHashMapAdapter.read(in);
          object.wholesaleEnabled = wholesaleEnabled;
          break;
        }
        case "wholesaleMaxTier": {
          HashMap<String, Integer> wholesaleMaxTier = integerHashMapAdapter.read(in);
          object.wholesaleMaxTier = wholesaleMaxTier;
          break;
        }
        case "c2cReverseLogistics711Enabled": {
          HashMap<String, Boolean> c2cReverseLogistics711Enabled = booleanHashMapAdapter.read(in);
          object.c2cReverseLogistics711Enabled = c2cReverseLogistics711Enabled;
          break;
        }
        case "allowSelfArrange": {
          HashMap<String, Boolean> allowSelfArrange = booleanHashMapAdapter.read(in);
          object.allowSelfArrange = allowSelfArrange;
          break;
        }
        case "allowBACheck": {
          HashMap<String, Boolean> allowBACheck = booleanHashMapAdapter.read(in);
          object.allowBACheck = allowBACheck;
          break;
        }
        case "showFirstMessageScam": {
          HashMap<String, Boolean> showFirstMessageScam = booleanHashMapAdapter.read(in);
          object.showFirstMessageScam = showFirstMessageScam;
          break;
        }
        case "showProductWeight": {
          HashMap<String, Boolean> showProductWeight = booleanHashMapAdapter.read(in);
          object.showProductWeight = showProductWeight;
          break;
        }
        case "isProductWeightOptional": {
          HashMap<String, Boolean> isProductWeightOptional = booleanHashMapAdapter.read(in);
          object.isProductWeightOptional = isProductWeightOptional;
          break;
        }
        case "myPerformanceEntryVisible": {
          HashMap<String, Boolean> myPerformanceEntryVisible = booleanHashMapAdapter.read(in);
          object.myPerformanceEntryVisible = myPerformanceEntryVisible;
          break;
        }
        // First plain-Map case; the map comes from the MapInstantiator-based adapter to match the
        // Map-typed field.
        case "defaultDaysToShip": {
          Map<String, Integer> defaultDaysToShip = integerMapAdapter.read(in);
          object.defaultDaysToShip = defaultDaysToShip;
          break;
        }
        case "defaultDaysToShipPreOrder": {
          Map<String, Integer> defaultDaysToShipPreOrder = integerMapAdapter.read(in);
          object.defaultDaysToShipPreOrder = defaultDaysToShipPreOrder;
          break;
        }
        case "categoryLevel": {
          Map<String, Integer> categoryLevel = integerMapAdapter.read(in);
          object.categoryLevel = categoryLevel;
          break;
        }
        // sslEnabled is a HashMap field among Map cases, so it is read through
        // booleanHashMapAdapter.
        case "sslEnabled": {
          HashMap<String, Boolean> sslEnabled = booleanHashMapAdapter.read(in);
          object.sslEnabled = sslEnabled;
          break;
        }
        // Plain Map of booleans; the container class follows MapInstantiator, not
        // HashMapInstantiator.
        case "mySaleNewStringsEnabled": {
          Map<String, Boolean> mySaleNewStringsEnabled = booleanMapAdapter.read(in);
          object.mySaleNewStringsEnabled = mySaleNewStringsEnabled;
          break;
        }
        case "shopSettingRN": {
          HashMap<String, Boolean> shopSettingRN = booleanHashMapAdapter.read(in);
          object.shopSettingRN = shopSettingRN;
          break;
        }
        case "productDimension": {
          Map<String, Boolean> productDimension = booleanMapAdapter.read(in);
          object.productDimension = productDimension;
          break;
        }
        case "rnProductDetailPercent": {
          HashMap<String, Integer> rnProductDetailPercent = integerHashMapAdapter.read(in);
          object.rnProductDetailPercent = rnProductDetailPercent;
          break;
        }
        case "showToShipFilters": {
          Map<String, Boolean> showToShipFilters = booleanMapAdapter.read(in);
          object.showToShipFilters = showToShipFilters;
          break;
        }
        // Integer Map; an offset such as -1 is stored as is, with no sign check here.
        case "cancellationDueDateOffSet": {
          Map<String, Integer> cancellationDueDateOffSet = integerMapAdapter.read(in);
          object.cancellationDueDateOffSet = cancellationDueDateOffSet;
          break;
        }
        case "hideOrderReceived": {
          Map<String, Boolean> hideOrderReceived = booleanMapAdapter.read(in);
          object.hideOrderReceived = hideOrderReceived;
          break;
        }
        case "bundleSyncPeriod": {
          Map<String, Integer> bundleSyncPeriod = integerMapAdapter.read(in);
          object.bundleSyncPeriod = bundleSyncPeriod;
          break;
        }
        case "bundleSyncPeriodBelowAndroidM": {
          Map<String, Integer> bundleSyncPeriodBelowAndroidM = integerMapAdapter.read(in);
          object.bundleSyncPeriodBelowAndroidM = bundleSyncPeriodBelowAndroidM;
          break;
        }
        case "hideReturnRefundText": {
          Map<String, Boolean> hideReturnRefundText = booleanMapAdapter.read(in);
          object.hideReturnRefundText = hideReturnRefundText;
          break;
        }
        case "showEReceipt": {
          Map<String, Boolean> showEReceipt = booleanMapAdapter.read(in);
          object.showEReceipt = showEReceipt;
          break;
        }
        case "productDesMaxLen": {
          Map<String, Integer> productDesMaxLen = integerMapAdapter.read(in);
          object.productDesMaxLen = productDesMaxLen;
          break;
        }
        case "categoryRecommendationEnabled": {
          Map<String, Boolean> categoryRecommendationEnabled = booleanMapAdapter.read(in);
          object.categoryRecommendationEnabled = categoryRecommendationEnabled;
          break;
        }
        case "showMallTab": {
          Map<String, Boolean> showMallTab = booleanMapAdapter.read(in);
          object.showMallTab = showMallTab;
          break;
        }
        case "showMallTabAnimationInAppStart": {
          Map<String, Boolean> showMallTabAnimationInAppStart = booleanMapAdapter.read(in);
          object.showMallTabAnimationInAppStart = showMallTabAnimationInAppStart;
          break;
        }
        case "pickUpStartDateOffset": {
          Map<String, Integer> pickUpStartDateOffset = integerMapAdapter.read(in);
          object.pickUpStartDateOffset = pickUpStartDateOffset;
          break;
        }
        case "deliveryDoneDateOffset": {
          Map<String, Integer> deliveryDoneDateOffset = integerMapAdapter.read(in);
          object.deliveryDoneDateOffset = deliveryDoneDateOffset;
          break;
        }
        case "returnRefundDueDateOffset": {
          Map<String, Integer> returnRefundDueDateOffset = integerMapAdapter.read(in);
          object.returnRefundDueDateOffset = returnRefundDueDateOffset;
          break;
        }
        case "mallTooltipText": {
          Map<String, String> mallTooltipText = stringMapAdapter.read(in);
          object.mallTooltipText = mallTooltipText;
          break;
        }
        case "orderListReturnRefundSupported": {
          Map<String, Boolean> orderListReturnRefundSupported = booleanMapAdapter.read(in);
          object.orderListReturnRefundSupported = orderListReturnRefundSupported;
          break;
        }
        // Integer map despite the flag-like name; a JSON boolean here goes through the integer
        // adapter, not the boolean one.
        case "isMallTabRN": {
          Map<String, Integer> isMallTabRN = integerMapAdapter.read(in);
          object.isMallTabRN = isMallTabRN;
          break;
        }
        case "isHomeTabRN2": {
          Map<String, Integer> isHomeTabRN2 = integerMapAdapter.read(in);
          object.isHomeTabRN2 = isHomeTabRN2;
          break;
        }
        case "coinAnimationEnabled2": {
          Map<String, Boolean> coinAnimationEnabled2 = booleanMapAdapter.read(in);
          object.coinAnimationEnabled2 = coinAnimationEnabled2;
          break;
        }
        // Long map: {"k": 3000000000} is kept as the Long 3000000000.
        case "mallRNVersion": {
          Map<String, Long> mallRNVersion = longMapAdapter.read(in);
          object.mallRNVersion = mallRNVersion;
          break;
        }
        case "homeRNVersion": {
          Map<String, Long> homeRNVersion = longMapAdapter.read(in);
          object.homeRNVersion = homeRNVersion;
          break;
        }
        case "coinMultiplierString": {
          Map<String, String> coinMultiplierString = stringMapAdapter.read(in);
          object.coinMultiplierString = coinMultiplierString;
          break;
        }
        // Nested category recommendation objects, one per key, through the adapter fetched by
        // static TYPE_TOKEN.
        case "categoryRecommendationActive": {
          Map<String, CategoryRecommendationActive> categoryRecommendationActive = categoryRecommendationActiveMapAdapter.read(in);
          object.categoryRecommendationActive = categoryRecommendationActive;
          break;
        }
        case "eMoneyEnabled": {
          Map<String, Boolean> eMoneyEnabled = booleanMapAdapter.read(in);
          object.eMoneyEnabled = eMoneyEnabled;
          break;
        }
        case "reportResponseTimePercent": {
          Map<String, Integer> reportResponseTimePercent = integerMapAdapter.read(in);
          object.reportResponseTimePercent = reportResponseTimePercent;
          break;
        }
        case "isBundleEnabled": {
          Map<String, Boolean> isBundleEnabled = booleanMapAdapter.read(in);
          object.isBundleEnabled = isBundleEnabled;
          break;
        }
        // Integer Map; the interval is stored as read, without bounds checking.
        case "selfKillInterval": {
          Map<String, Integer> selfKillInterval = integerMapAdapter.read(in);
          object.selfKillInterval = selfKillInterval;
          break;
        }
        case "hidePhonePublicOption": {
          Map<String, Boolean> hidePhonePublicOption = booleanMapAdapter.read(in);
          object.hidePhonePublicOption = hidePhonePublicOption;
          break;
        }
        case "showMePageReferral": {
          Map<String, Boolean> showMePageReferral = booleanMapAdapter.read(in);
          object.showMePageReferral = showMePageReferral;
          break;
        }
        // Map of Long lists: {"k": [10, 20]} yields a list of two Long values under key k.
        case "hideStockInMakeOfferShopIds": {
          Map<String, List<Long>> hideStockInMakeOfferShopIds = longListMapAdapter.read(in);
          object.hideStockInMakeOfferShopIds = hideStockInMakeOfferShopIds;
          break;
        }
        case "c2cReturnEnabled": {
          Map<String, Boolean> c2cReturnEnabled = booleanMapAdapter.read(in);
          object.c2cReturnEnabled = c2cReturnEnabled;
          break;
        }
        case "b2cReturnEnabled": {
          Map<String, Boolean> b2cReturnEnabled = booleanMapAdapter.read(in);
          object.b2cReturnEnabled = b2cReturnEnabled;
          break;
        }
        case "c2cReturnOfficialEnabled": {
          Map<String, Boolean> c2cReturnOfficialEnabled = booleanMapAdapter.read(in);
          object.c2cReturnOfficialEnabled = c2cReturnOfficialEnabled;
          break;
        }
        case "nonIntegratedMallReturnEnabled": {
          Map<String, Boolean> nonIntegratedMallReturnEnabled = booleanMapAdapter.read(in);
          object.nonIntegratedMallReturnEnabled = nonIntegratedMallReturnEnabled;
          break;
        }
        // Integer Map; a count of 0 is stored as 0, not treated as absent.
        case "chatShortcutCount": {
          Map<String, Integer> chatShortcutCount = integerMapAdapter.read(in);
          object.chatShortcutCount = chatShortcutCount;
          break;
        }
        case "enableStackManager": {
          Map<String, Boolean> enableStackManager = booleanMapAdapter.read(in);
          object.enableStackManager = enableStackManager;
          break;
        }
        case "showMePageGroupBuy": {
          Map<String, Boolean> showMePageGroupBuy = booleanMapAdapter.read(in);
          object.showMePageGroupBuy = showMePageGroupBuy;
          break;
        }
        case "delayOrderReceivedButtonHour": {
          Map<String, Integer> delayOrderReceivedButtonHour = integerMapAdapter.read(in);
          object.delayOrderReceivedButtonHour = delayOrderReceivedButtonHour;
          break;
        }
        case "imageSearchPhotoLibMinSize": {
          Map<String, Integer> imageSearchPhotoLibMinSize = integerMapAdapter.read(in);
          object.imageSearchPhotoLibMinSize = imageSearchPhotoLibMinSize;
          break;
        }
        case "imageSearchPhotoLibRatio": {
          Map<String, Integer> imageSearchPhotoLibRatio = integerMapAdapter.read(in);
          object.imageSearchPhotoLibRatio = imageSearchPhotoLibRatio;
          break;
        }
        case "dataPointOn2": {
          Map<String, Integer> dataPointOn2 = integerMapAdapter.read(in);
          object.dataPointOn2 = dataPointOn2;
          break;
        }
        case "dataPointPeriod2": {
          Map<String, Integer> dataPointPeriod2 = integerMapAdapter.read(in);
          object.dataPointPeriod2 = dataPointPeriod2;
          break;
        }
        // Nested config map through the adapter Gson supplied at construction.
        case "salesforceChatConfigs": {
          Map<String, SalesforceConfigs> salesforceChatConfigs = salesforceConfigsMapAdapter.read(in);
          object.salesforceChatConfigs = salesforceChatConfigs;
          break;
        }
        case "mobileNumberChangedHelpUrl": {
          Map<String, String> mobileNumberChangedHelpUrl = stringMapAdapter.read(in);
          object.mobileNumberChangedHelpUrl = mobileNumberChangedHelpUrl;
          break;
        }
        case "locationDialogDismissIntervalMillis": {
          Map<String, Integer> locationDialogDismissIntervalMillis = integerMapAdapter.read(in);
          object.locationDialogDismissIntervalMillis = locationDialogDismissIntervalMillis;
          break;
        }
        // Nested config map whose values come from an adapter fetched by static TYPE_TOKEN.
        case "shopeeCreditConfigs": {
          Map<String, ShopeeCreditConfigs> shopeeCreditConfigs = shopeeCreditConfigsMapAdapter.read(in);
          object.shopeeCreditConfigs = shopeeCreditConfigs;
          break;
        }
        // Property name itemDTSConfig fills the field of the same name with DTSConfig values.
        case "itemDTSConfig": {
          Map<String, DTSConfig> itemDTSConfig = dtsConfigMapAdapter.read(in);
          object.itemDTSConfig = itemDTSConfig;
          break;
        }
        case "certPinningEnabled": {
          Map<String, Boolean> certPinningEnabled = booleanMapAdapter.read(in);
          object.certPinningEnabled = certPinningEnabled;
          break;
        }
        case "trackerSTO": {
          Map<String, Boolean> trackerSTO = booleanMapAdapter.read(in);
          object.trackerSTO = trackerSTO;
          break;
        }
        case "splitBundleOn4": {
          Map<String, Integer> splitBundleOn4 = integerMapAdapter.read(in);
          object.splitBundleOn4 = splitBundleOn4;
          break;
        }
        case "profileNickNameMaxLength": {
          Map<String, Integer> profileNickNameMaxLength = integerMapAdapter.read(in);
          object.profileNickNameMaxLength = profileNickNameMaxLength;
          break;
        }
        case "googlePlacesTimeoutPeriod": {
          Map<String, Integer> googlePlacesTimeoutPeriod = integerMapAdapter.read(in);
          object.googlePlacesTimeoutPeriod = googlePlacesTimeoutPeriod;
          break;
        }
        // Integer Map; the sample rate is copied as an Integer with no range check.
        case "trackingAppPerfSampleRate": {
          Map<String, Integer> trackingAppPerfSampleRate = integerMapAdapter.read(in);
          object.trackingAppPerfSampleRate = trackingAppPerfSampleRate;
          break;
        }
        case "loginSignupErrorTrackingSampleRate": {
          Map<String, Integer> loginSignupErrorTrackingSampleRate = integerMapAdapter.read(in);
          object.loginSignupErrorTrackingSampleRate = loginSignupErrorTrackingSampleRate;
          break;
        }
        case "trackingInternalStorageUsageSampleRate": {
          Map<String, Integer> trackingInternalStorageUsageSampleRate = integerMapAdapter.read(in);
          object.trackingInternalStorageUsageSampleRate = trackingInternalStorageUsageSampleRate;
          break;
        }
        case "tcpConnectionErrorTrackingSampleRate": {
          Map<String, Integer> tcpConnectionErrorTrackingSampleRate = integerMapAdapter.read(in);
          object.tcpConnectionErrorTrackingSampleRate = tcpConnectionErrorTrackingSampleRate;
          break;
        }
        case "trackingRAMUsageSampleRate": {
          Map<String, Integer> trackingRAMUsageSampleRate = integerMapAdapter.read(in);
          object.trackingRAMUsageSampleRate = trackingRAMUsageSampleRate;
          break;
        }
        case "ramUsageMonitorInterval": {
          Map<String, Long> ramUsageMonitorInterval = longMapAdapter.read(in);
          object.ramUsageMonitorInterval = ramUsageMonitorInterval;
          break;
        }
        // Lists of strings; a number such as 7 inside a list is read as the text "7".
        case "supportedLanguage": {
          Map<String, List<String>> supportedLanguage = stringListMapAdapter.read(in);
          object.supportedLanguage = supportedLanguage;
          break;
        }
        case "firebasePerfAttrEnabled": {
          Map<String, Boolean> firebasePerfAttrEnabled = booleanMapAdapter.read(in);
          object.firebasePerfAttrEnabled = firebasePerfAttrEnabled;
          break;
        }
        // Nested config map through the adapter Gson supplied for that class.
        case "aptLog": {
          Map<String, AptLogConfig> aptLog = aptLogConfigMapAdapter.read(in);
          object.aptLog = aptLog;
          break;
        }
        // Map of string maps: {"o": {"i": "v"}} yields an outer map whose value under "o" maps "i"
        // to "v".
        case "chatImageDownloadFileServer": {
          Map<String, Map<String, String>> chatImageDownloadFileServer = stringMapMapAdapter.read(in);
          object.chatImageDownloadFileServer = chatImageDownloadFileServer;
          break;
        }
        case "chatImageUploadFileServer": {
          Map<String, Map<String, String>> chatImageUploadFileServer = stringMapMapAdapter.read(in);
          object.chatImageUploadFileServer = chatImageUploadFileServer;
          break;
        }
        case "chatTextMaxLength": {
          Map<String, Integer> chatTextMaxLength = integerMapAdapter.read(in);
          object.chatTextMaxLength = chatTextMaxLength;
          break;
        }
        case "gaLocalDispatchPeriod": {
          Map<String, Integer> gaLocalDispatchPeriod = integerMapAdapter.read(in);
          object.gaLocalDispatchPeriod = gaLocalDispatchPeriod;
          break;
        }
        case "digitalSignatureSdkFingerprintHost": {
          Map<String, String> digitalSignatureSdkFingerprintHost = stringMapAdapter.read(in);
          object.digitalSignatureSdkFingerprintHost = digitalSignatureSdkFingerprintHost;
          break;
        }
        case "digitalSignatureSdkHostKey": {
          Map<String, String> digitalSignatureSdkHostKey = stringMapAdapter.read(in);
          object.digitalSignatureSdkHostKey = digitalSignatureSdkHostKey;
          break;
        }
        // Booleans nested one level down; {"o": {"i": "TRUE"}} gives true at the inner level.
        case "nativeHomePageToggle": {
          Map<String, Map<String, Boolean>> nativeHomePageToggle = booleanMapMapAdapter.read(in);
          object.nativeHomePageToggle = nativeHomePageToggle;
          break;
        }
        case "metaManifestEnabled": {
          Map<String, Integer> metaManifestEnabled = integerMapAdapter.read(in);
          object.metaManifestEnabled = metaManifestEnabled;
          break;
        }
        // Map of string maps, same adapter as the chat image server fields.
        case "monitoringSettings": {
          Map<String, Map<String, String>> monitoringSettings = stringMapMapAdapter.read(in);
          object.monitoringSettings = monitoringSettings;
          break;
        }
        case "long_ring_tone_min_size": {
          Map<String, Integer> long_ring_tone_min_size = integerMapAdapter.read(in);
          object.long_ring_tone_min_size = long_ring_tone_min_size;
          break;
        }
        case "use_http_request_notification": {
          Map<String, Boolean> use_http_request_notification = booleanMapAdapter.read(in);
          object.use_http_request_notification = use_http_request_notification;
          break;
        }
        // The local's name differs from the field; only the assignment decides which field is
        // filled.
        case "noti_ar_folder": {
          Map<String, List<NotiFolderConfig>> MapListNotiFolderConfig = notiFolderConfigListMapAdapter.read(in);
          object.noti_ar_folder = MapListNotiFolderConfig;
          break;
        }
        // Map of RnConfig values through the adapter fetched by local token.
        case "rnConfig": {
          Map<String, RnConfig> MapRnConfig = rnConfigMapAdapter.read(in);
          object.rnConfig = MapRnConfig;
          break;
        }
        case "should_monitor_error_code_for_api": {
          Map<String, Boolean> should_monitor_error_code_for_api = booleanMapAdapter.read(in);
          object.should_monitor_error_code_for_api = should_monitor_error_code_for_api;
          break;
        }
        // The braces around this case keep MapListString local to it; the deep link case below
        // declares the same name, which would not compile if both shared the switch block's scope.
        case "blacklist_url_regex_for_monitor": {
          Map<String, List<String>> MapListString = stringListMapAdapter.read(in);
          object.blacklist_url_regex_for_monitor = MapListString;
          break;
        }
        case "map_url_cid_for_monitor": {
          Map<String, Boolean> map_url_cid_for_monitor = booleanMapAdapter.read(in);
          object.map_url_cid_for_monitor = map_url_cid_for_monitor;
          break;
        }
        case "should_report_request_id_for_monitor": {
          Map<String, Boolean> should_report_request_id_for_monitor = booleanMapAdapter.read(in);
          object.should_report_request_id_for_monitor = should_report_request_id_for_monitor;
          break;
        }
        // Second declaration of MapListString, legal only because each case has its own braces.
        case "deep_link_url_white_list": {
          Map<String, List<String>> MapListString = stringListMapAdapter.read(in);
          object.deep_link_url_white_list = MapListString;
          break;
        }
        case "keepAliveEnabled": {
          Map<String, Boolean> keepAliveEnabled = booleanMapAdapter.read(in);
          object.keepAliveEnabled = keepAliveEnabled;
          break;
        }
        // Nested config map whose values come from an adapter fetched by static TYPE_TOKEN.
        case "page_blank_monitor": {
          Map<String, PageBlankMonitorConfig> MapPageBlankMonitorConfig = pageBlankMonitorConfigMapAdapter.read(in);
          object.page_blank_monitor = MapPageBlankMonitorConfig;
          break;
        }
        case "tssEnable": {
          Map<String, Boolean> tssEnable = booleanMapAdapter.read(in);
          object.tssEnable = tssEnable;
          break;
        }
        // Boolean Map; the key is spelled in snake case and must match exactly.
        case "launch_optimize_merchant_home_open": {
          Map<String, Boolean> launch_optimize_merchant_home_open = booleanMapAdapter.read(in);
          object.launch_optimize_merchant_home_open = launch_optimize_merchant_home_open;
          break;
        }
        case "launch_task_optimize_enable": {
          Map<String, Boolean> launch_task_optimize_enable = booleanMapAdapter.read(in);
          object.launch_task_optimize_enable = launch_task_optimize_enable;
          break;
        }
        // Last named case; a new property needs its case added here and a matching block in write.
        case "async_inflate_enable": {
          Map<String, Boolean> async_inflate_enable = booleanMapAdapter.read(in);
          object.async_inflate_enable = async_inflate_enable;
          break;
        }
        // Names with no case are skipped value and all, so the loop stays aligned on the next
        // name; skipped data is kept nowhere, so a read followed by a write drops it.
        default: {
          in.skipValue();
        }
      }
    }
    // Consumes the closing brace, and throws if the reader is not at the end of this object.
    in.endObject();
    // The config is returned only once the loop ends; an exception from a nested adapter leaves
    // the method before here and the partly filled object is discarded.
    return object;
  }
}
