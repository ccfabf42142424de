/*
 * The report messages of the LuBan SDK: Data carries one Metric (event type, numbered value and
 * dimension slots, extra JSON) and the CommonInfo block of the device, app and session. Each
 * message is built with newBuilder() and written in protobuf wire format (proto3 rules: fields that
 * hold their default value are not written). Field numbers follow the declaration order, from 1.
 * Setters take no null, as protobuf's do. Double fields hold doubles; int, long and float
 * arguments are widened.
 */
package com.dalveren.luban.common.model.common;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class DataOuterClass {

  private DataOuterClass() {
  }

  private interface Writer {
    void writeTo(CodedOutputStream out) throws IOException;
  }

  private static byte[] serialize(Writer writer) {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    try {
      writer.writeTo(out);
      out.flush();
    } catch (IOException e) {
      throw new IllegalStateException("writing to a byte array failed", e);
    }
    return bytes.toByteArray();
  }

  /** One report: the metric and the common info it was taken with. */
  public static final class Data {
    private final Metric metric;
    private final CommonInfo common;

    private Data(Builder b) {
      this.metric = b.metric;
      this.common = b.common;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public Builder toBuilder() {
      Builder b = new Builder();
      b.metric = this.metric;
      b.common = this.common;
      return b;
    }

    public Metric getMetric() {
      return metric;
    }

    public boolean hasMetric() {
      return metric != null;
    }

    public CommonInfo getCommon() {
      return common;
    }

    public boolean hasCommon() {
      return common != null;
    }

    /** Writes the set (non-default) fields in protobuf wire format. */
    public void writeTo(CodedOutputStream out) throws IOException {
      if (this.metric != null) out.writeByteArray(1, this.metric.toByteArray());
      if (this.common != null) out.writeByteArray(2, this.common.toByteArray());
    }

    public byte[] toByteArray() {
      return serialize(this::writeTo);
    }

    public int getSerializedSize() {
      return toByteArray().length;
    }

    public static final class Builder {
      private Metric metric = null;
      private CommonInfo common = null;

      private Builder() {
      }

      public Builder setMetric(Metric value) {
        this.metric = Objects.requireNonNull(value);
        return this;
      }

      public Builder setMetric(Metric.Builder value) {
        return setMetric(value.build());
      }

      public Builder setCommon(CommonInfo value) {
        this.common = Objects.requireNonNull(value);
        return this;
      }

      public Builder setCommon(CommonInfo.Builder value) {
        return setCommon(value.build());
      }

      public Data build() {
        return new Data(this);
      }
    }
  }

  /** One measured event: type, value slots, dimension slots and extra JSON. */
  public static final class Metric {
    private final int eventType;
    private final double value0;
    private final double value1;
    private final double value2;
    private final double value3;
    private final double value4;
    private final double value5;
    private final double value6;
    private final double value7;
    private final double value8;
    private final double value9;
    private final double value10;
    private final double value11;
    private final double value12;
    private final double value13;
    private final double value14;
    private final double value15;
    private final double value16;
    private final double value17;
    private final double value18;
    private final double value19;
    private final double value20;
    private final double value21;
    private final double value22;
    private final double value23;
    private final double value24;
    private final double value25;
    private final double value26;
    private final double value27;
    private final double value28;
    private final double value29;
    private final String dimension0;
    private final String dimension1;
    private final String dimension2;
    private final String dimension3;
    private final String dimension4;
    private final String dimension5;
    private final String dimension6;
    private final String dimension7;
    private final String dimension8;
    private final String dimension9;
    private final String dimension10;
    private final String dimension11;
    private final String dimension12;
    private final String dimension13;
    private final String dimension14;
    private final String dimension15;
    private final String dimension16;
    private final String dimension17;
    private final String dimension18;
    private final String dimension19;
    private final String dimension20;
    private final String dimension21;
    private final String dimension22;
    private final String dimension23;
    private final String dimension24;
    private final String dimension25;
    private final String dimension26;
    private final String dimension27;
    private final String dimension28;
    private final String dimension29;
    private final String extra;

    private Metric(Builder b) {
      this.eventType = b.eventType;
      this.value0 = b.value0;
      this.value1 = b.value1;
      this.value2 = b.value2;
      this.value3 = b.value3;
      this.value4 = b.value4;
      this.value5 = b.value5;
      this.value6 = b.value6;
      this.value7 = b.value7;
      this.value8 = b.value8;
      this.value9 = b.value9;
      this.value10 = b.value10;
      this.value11 = b.value11;
      this.value12 = b.value12;
      this.value13 = b.value13;
      this.value14 = b.value14;
      this.value15 = b.value15;
      this.value16 = b.value16;
      this.value17 = b.value17;
      this.value18 = b.value18;
      this.value19 = b.value19;
      this.value20 = b.value20;
      this.value21 = b.value21;
      this.value22 = b.value22;
      this.value23 = b.value23;
      this.value24 = b.value24;
      this.value25 = b.value25;
      this.value26 = b.value26;
      this.value27 = b.value27;
      this.value28 = b.value28;
      this.value29 = b.value29;
      this.dimension0 = b.dimension0;
      this.dimension1 = b.dimension1;
      this.dimension2 = b.dimension2;
      this.dimension3 = b.dimension3;
      this.dimension4 = b.dimension4;
      this.dimension5 = b.dimension5;
      this.dimension6 = b.dimension6;
      this.dimension7 = b.dimension7;
      this.dimension8 = b.dimension8;
      this.dimension9 = b.dimension9;
      this.dimension10 = b.dimension10;
      this.dimension11 = b.dimension11;
      this.dimension12 = b.dimension12;
      this.dimension13 = b.dimension13;
      this.dimension14 = b.dimension14;
      this.dimension15 = b.dimension15;
      this.dimension16 = b.dimension16;
      this.dimension17 = b.dimension17;
      this.dimension18 = b.dimension18;
      this.dimension19 = b.dimension19;
      this.dimension20 = b.dimension20;
      this.dimension21 = b.dimension21;
      this.dimension22 = b.dimension22;
      this.dimension23 = b.dimension23;
      this.dimension24 = b.dimension24;
      this.dimension25 = b.dimension25;
      this.dimension26 = b.dimension26;
      this.dimension27 = b.dimension27;
      this.dimension28 = b.dimension28;
      this.dimension29 = b.dimension29;
      this.extra = b.extra;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public Builder toBuilder() {
      Builder b = new Builder();
      b.eventType = this.eventType;
      b.value0 = this.value0;
      b.value1 = this.value1;
      b.value2 = this.value2;
      b.value3 = this.value3;
      b.value4 = this.value4;
      b.value5 = this.value5;
      b.value6 = this.value6;
      b.value7 = this.value7;
      b.value8 = this.value8;
      b.value9 = this.value9;
      b.value10 = this.value10;
      b.value11 = this.value11;
      b.value12 = this.value12;
      b.value13 = this.value13;
      b.value14 = this.value14;
      b.value15 = this.value15;
      b.value16 = this.value16;
      b.value17 = this.value17;
      b.value18 = this.value18;
      b.value19 = this.value19;
      b.value20 = this.value20;
      b.value21 = this.value21;
      b.value22 = this.value22;
      b.value23 = this.value23;
      b.value24 = this.value24;
      b.value25 = this.value25;
      b.value26 = this.value26;
      b.value27 = this.value27;
      b.value28 = this.value28;
      b.value29 = this.value29;
      b.dimension0 = this.dimension0;
      b.dimension1 = this.dimension1;
      b.dimension2 = this.dimension2;
      b.dimension3 = this.dimension3;
      b.dimension4 = this.dimension4;
      b.dimension5 = this.dimension5;
      b.dimension6 = this.dimension6;
      b.dimension7 = this.dimension7;
      b.dimension8 = this.dimension8;
      b.dimension9 = this.dimension9;
      b.dimension10 = this.dimension10;
      b.dimension11 = this.dimension11;
      b.dimension12 = this.dimension12;
      b.dimension13 = this.dimension13;
      b.dimension14 = this.dimension14;
      b.dimension15 = this.dimension15;
      b.dimension16 = this.dimension16;
      b.dimension17 = this.dimension17;
      b.dimension18 = this.dimension18;
      b.dimension19 = this.dimension19;
      b.dimension20 = this.dimension20;
      b.dimension21 = this.dimension21;
      b.dimension22 = this.dimension22;
      b.dimension23 = this.dimension23;
      b.dimension24 = this.dimension24;
      b.dimension25 = this.dimension25;
      b.dimension26 = this.dimension26;
      b.dimension27 = this.dimension27;
      b.dimension28 = this.dimension28;
      b.dimension29 = this.dimension29;
      b.extra = this.extra;
      return b;
    }

    public int getEventType() {
      return eventType;
    }

    public double getValue0() {
      return value0;
    }

    public double getValue1() {
      return value1;
    }

    public double getValue2() {
      return value2;
    }

    public double getValue3() {
      return value3;
    }

    public double getValue4() {
      return value4;
    }

    public double getValue5() {
      return value5;
    }

    public double getValue6() {
      return value6;
    }

    public double getValue7() {
      return value7;
    }

    public double getValue8() {
      return value8;
    }

    public double getValue9() {
      return value9;
    }

    public double getValue10() {
      return value10;
    }

    public double getValue11() {
      return value11;
    }

    public double getValue12() {
      return value12;
    }

    public double getValue13() {
      return value13;
    }

    public double getValue14() {
      return value14;
    }

    public double getValue15() {
      return value15;
    }

    public double getValue16() {
      return value16;
    }

    public double getValue17() {
      return value17;
    }

    public double getValue18() {
      return value18;
    }

    public double getValue19() {
      return value19;
    }

    public double getValue20() {
      return value20;
    }

    public double getValue21() {
      return value21;
    }

    public double getValue22() {
      return value22;
    }

    public double getValue23() {
      return value23;
    }

    public double getValue24() {
      return value24;
    }

    public double getValue25() {
      return value25;
    }

    public double getValue26() {
      return value26;
    }

    public double getValue27() {
      return value27;
    }

    public double getValue28() {
      return value28;
    }

    public double getValue29() {
      return value29;
    }

    public String getDimension0() {
      return dimension0;
    }

    public String getDimension1() {
      return dimension1;
    }

    public String getDimension2() {
      return dimension2;
    }

    public String getDimension3() {
      return dimension3;
    }

    public String getDimension4() {
      return dimension4;
    }

    public String getDimension5() {
      return dimension5;
    }

    public String getDimension6() {
      return dimension6;
    }

    public String getDimension7() {
      return dimension7;
    }

    public String getDimension8() {
      return dimension8;
    }

    public String getDimension9() {
      return dimension9;
    }

    public String getDimension10() {
      return dimension10;
    }

    public String getDimension11() {
      return dimension11;
    }

    public String getDimension12() {
      return dimension12;
    }

    public String getDimension13() {
      return dimension13;
    }

    public String getDimension14() {
      return dimension14;
    }

    public String getDimension15() {
      return dimension15;
    }

    public String getDimension16() {
      return dimension16;
    }

    public String getDimension17() {
      return dimension17;
    }

    public String getDimension18() {
      return dimension18;
    }

    public String getDimension19() {
      return dimension19;
    }

    public String getDimension20() {
      return dimension20;
    }

    public String getDimension21() {
      return dimension21;
    }

    public String getDimension22() {
      return dimension22;
    }

    public String getDimension23() {
      return dimension23;
    }

    public String getDimension24() {
      return dimension24;
    }

    public String getDimension25() {
      return dimension25;
    }

    public String getDimension26() {
      return dimension26;
    }

    public String getDimension27() {
      return dimension27;
    }

    public String getDimension28() {
      return dimension28;
    }

    public String getDimension29() {
      return dimension29;
    }

    public String getExtra() {
      return extra;
    }

    /** Writes the set (non-default) fields in protobuf wire format. */
    public void writeTo(CodedOutputStream out) throws IOException {
      if (this.eventType != 0) out.writeInt32(1, this.eventType);
      if (Double.doubleToRawLongBits(this.value0) != 0L) out.writeDouble(2, this.value0);
      if (Double.doubleToRawLongBits(this.value1) != 0L) out.writeDouble(3, this.value1);
      if (Double.doubleToRawLongBits(this.value2) != 0L) out.writeDouble(4, this.value2);
      if (Double.doubleToRawLongBits(this.value3) != 0L) out.writeDouble(5, this.value3);
      if (Double.doubleToRawLongBits(this.value4) != 0L) out.writeDouble(6, this.value4);
      if (Double.doubleToRawLongBits(this.value5) != 0L) out.writeDouble(7, this.value5);
      if (Double.doubleToRawLongBits(this.value6) != 0L) out.writeDouble(8, this.value6);
      if (Double.doubleToRawLongBits(this.value7) != 0L) out.writeDouble(9, this.value7);
      if (Double.doubleToRawLongBits(this.value8) != 0L) out.writeDouble(10, this.value8);
      if (Double.doubleToRawLongBits(this.value9) != 0L) out.writeDouble(11, this.value9);
      if (Double.doubleToRawLongBits(this.value10) != 0L) out.writeDouble(12, this.value10);
      if (Double.doubleToRawLongBits(this.value11) != 0L) out.writeDouble(13, this.value11);
      if (Double.doubleToRawLongBits(this.value12) != 0L) out.writeDouble(14, this.value12);
      if (Double.doubleToRawLongBits(this.value13) != 0L) out.writeDouble(15, this.value13);
      if (Double.doubleToRawLongBits(this.value14) != 0L) out.writeDouble(16, this.value14);
      if (Double.doubleToRawLongBits(this.value15) != 0L) out.writeDouble(17, this.value15);
      if (Double.doubleToRawLongBits(this.value16) != 0L) out.writeDouble(18, this.value16);
      if (Double.doubleToRawLongBits(this.value17) != 0L) out.writeDouble(19, this.value17);
      if (Double.doubleToRawLongBits(this.value18) != 0L) out.writeDouble(20, this.value18);
      if (Double.doubleToRawLongBits(this.value19) != 0L) out.writeDouble(21, this.value19);
      if (Double.doubleToRawLongBits(this.value20) != 0L) out.writeDouble(22, this.value20);
      if (Double.doubleToRawLongBits(this.value21) != 0L) out.writeDouble(23, this.value21);
      if (Double.doubleToRawLongBits(this.value22) != 0L) out.writeDouble(24, this.value22);
      if (Double.doubleToRawLongBits(this.value23) != 0L) out.writeDouble(25, this.value23);
      if (Double.doubleToRawLongBits(this.value24) != 0L) out.writeDouble(26, this.value24);
      if (Double.doubleToRawLongBits(this.value25) != 0L) out.writeDouble(27, this.value25);
      if (Double.doubleToRawLongBits(this.value26) != 0L) out.writeDouble(28, this.value26);
      if (Double.doubleToRawLongBits(this.value27) != 0L) out.writeDouble(29, this.value27);
      if (Double.doubleToRawLongBits(this.value28) != 0L) out.writeDouble(30, this.value28);
      if (Double.doubleToRawLongBits(this.value29) != 0L) out.writeDouble(31, this.value29);
      if (!this.dimension0.isEmpty()) out.writeString(32, this.dimension0);
      if (!this.dimension1.isEmpty()) out.writeString(33, this.dimension1);
      if (!this.dimension2.isEmpty()) out.writeString(34, this.dimension2);
      if (!this.dimension3.isEmpty()) out.writeString(35, this.dimension3);
      if (!this.dimension4.isEmpty()) out.writeString(36, this.dimension4);
      if (!this.dimension5.isEmpty()) out.writeString(37, this.dimension5);
      if (!this.dimension6.isEmpty()) out.writeString(38, this.dimension6);
      if (!this.dimension7.isEmpty()) out.writeString(39, this.dimension7);
      if (!this.dimension8.isEmpty()) out.writeString(40, this.dimension8);
      if (!this.dimension9.isEmpty()) out.writeString(41, this.dimension9);
      if (!this.dimension10.isEmpty()) out.writeString(42, this.dimension10);
      if (!this.dimension11.isEmpty()) out.writeString(43, this.dimension11);
      if (!this.dimension12.isEmpty()) out.writeString(44, this.dimension12);
      if (!this.dimension13.isEmpty()) out.writeString(45, this.dimension13);
      if (!this.dimension14.isEmpty()) out.writeString(46, this.dimension14);
      if (!this.dimension15.isEmpty()) out.writeString(47, this.dimension15);
      if (!this.dimension16.isEmpty()) out.writeString(48, this.dimension16);
      if (!this.dimension17.isEmpty()) out.writeString(49, this.dimension17);
      if (!this.dimension18.isEmpty()) out.writeString(50, this.dimension18);
      if (!this.dimension19.isEmpty()) out.writeString(51, this.dimension19);
      if (!this.dimension20.isEmpty()) out.writeString(52, this.dimension20);
      if (!this.dimension21.isEmpty()) out.writeString(53, this.dimension21);
      if (!this.dimension22.isEmpty()) out.writeString(54, this.dimension22);
      if (!this.dimension23.isEmpty()) out.writeString(55, this.dimension23);
      if (!this.dimension24.isEmpty()) out.writeString(56, this.dimension24);
      if (!this.dimension25.isEmpty()) out.writeString(57, this.dimension25);
      if (!this.dimension26.isEmpty()) out.writeString(58, this.dimension26);
      if (!this.dimension27.isEmpty()) out.writeString(59, this.dimension27);
      if (!this.dimension28.isEmpty()) out.writeString(60, this.dimension28);
      if (!this.dimension29.isEmpty()) out.writeString(61, this.dimension29);
      if (!this.extra.isEmpty()) out.writeString(62, this.extra);
    }

    public byte[] toByteArray() {
      return serialize(this::writeTo);
    }

    public int getSerializedSize() {
      return toByteArray().length;
    }

    public static final class Builder {
      private int eventType = 0;
      private double value0 = 0D;
      private double value1 = 0D;
      private double value2 = 0D;
      private double value3 = 0D;
      private double value4 = 0D;
      private double value5 = 0D;
      private double value6 = 0D;
      private double value7 = 0D;
      private double value8 = 0D;
      private double value9 = 0D;
      private double value10 = 0D;
      private double value11 = 0D;
      private double value12 = 0D;
      private double value13 = 0D;
      private double value14 = 0D;
      private double value15 = 0D;
      private double value16 = 0D;
      private double value17 = 0D;
      private double value18 = 0D;
      private double value19 = 0D;
      private double value20 = 0D;
      private double value21 = 0D;
      private double value22 = 0D;
      private double value23 = 0D;
      private double value24 = 0D;
      private double value25 = 0D;
      private double value26 = 0D;
      private double value27 = 0D;
      private double value28 = 0D;
      private double value29 = 0D;
      private String dimension0 = "";
      private String dimension1 = "";
      private String dimension2 = "";
      private String dimension3 = "";
      private String dimension4 = "";
      private String dimension5 = "";
      private String dimension6 = "";
      private String dimension7 = "";
      private String dimension8 = "";
      private String dimension9 = "";
      private String dimension10 = "";
      private String dimension11 = "";
      private String dimension12 = "";
      private String dimension13 = "";
      private String dimension14 = "";
      private String dimension15 = "";
      private String dimension16 = "";
      private String dimension17 = "";
      private String dimension18 = "";
      private String dimension19 = "";
      private String dimension20 = "";
      private String dimension21 = "";
      private String dimension22 = "";
      private String dimension23 = "";
      private String dimension24 = "";
      private String dimension25 = "";
      private String dimension26 = "";
      private String dimension27 = "";
      private String dimension28 = "";
      private String dimension29 = "";
      private String extra = "";

      private Builder() {
      }

      public Builder setEventType(int value) {
        this.eventType = value;
        return this;
      }

      public Builder setValue0(double value) {
        this.value0 = value;
        return this;
      }

      public Builder setValue0(long value) {
        return setValue0((double) value);
      }

      public Builder setValue0(int value) {
        return setValue0((double) value);
      }

      public Builder setValue0(float value) {
        return setValue0((double) value);
      }

      public Builder setValue1(double value) {
        this.value1 = value;
        return this;
      }

      public Builder setValue1(long value) {
        return setValue1((double) value);
      }

      public Builder setValue1(int value) {
        return setValue1((double) value);
      }

      public Builder setValue1(float value) {
        return setValue1((double) value);
      }

      public Builder setValue2(double value) {
        this.value2 = value;
        return this;
      }

      public Builder setValue2(long value) {
        return setValue2((double) value);
      }

      public Builder setValue2(int value) {
        return setValue2((double) value);
      }

      public Builder setValue2(float value) {
        return setValue2((double) value);
      }

      public Builder setValue3(double value) {
        this.value3 = value;
        return this;
      }

      public Builder setValue3(long value) {
        return setValue3((double) value);
      }

      public Builder setValue3(int value) {
        return setValue3((double) value);
      }

      public Builder setValue3(float value) {
        return setValue3((double) value);
      }

      public Builder setValue4(double value) {
        this.value4 = value;
        return this;
      }

      public Builder setValue4(long value) {
        return setValue4((double) value);
      }

      public Builder setValue4(int value) {
        return setValue4((double) value);
      }

      public Builder setValue4(float value) {
        return setValue4((double) value);
      }

      public Builder setValue5(double value) {
        this.value5 = value;
        return this;
      }

      public Builder setValue5(long value) {
        return setValue5((double) value);
      }

      public Builder setValue5(int value) {
        return setValue5((double) value);
      }

      public Builder setValue5(float value) {
        return setValue5((double) value);
      }

      public Builder setValue6(double value) {
        this.value6 = value;
        return this;
      }

      public Builder setValue6(long value) {
        return setValue6((double) value);
      }

      public Builder setValue6(int value) {
        return setValue6((double) value);
      }

      public Builder setValue6(float value) {
        return setValue6((double) value);
      }

      public Builder setValue7(double value) {
        this.value7 = value;
        return this;
      }

      public Builder setValue7(long value) {
        return setValue7((double) value);
      }

      public Builder setValue7(int value) {
        return setValue7((double) value);
      }

      public Builder setValue7(float value) {
        return setValue7((double) value);
      }

      public Builder setValue8(double value) {
        this.value8 = value;
        return this;
      }

      public Builder setValue8(long value) {
        return setValue8((double) value);
      }

      public Builder setValue8(int value) {
        return setValue8((double) value);
      }

      public Builder setValue8(float value) {
        return setValue8((double) value);
      }

      public Builder setValue9(double value) {
        this.value9 = value;
        return this;
      }

      public Builder setValue9(long value) {
        return setValue9((double) value);
      }

      public Builder setValue9(int value) {
        return setValue9((double) value);
      }

      public Builder setValue9(float value) {
        return setValue9((double) value);
      }

      public Builder setValue10(double value) {
        this.value10 = value;
        return this;
      }

      public Builder setValue10(long value) {
        return setValue10((double) value);
      }

      public Builder setValue10(int value) {
        return setValue10((double) value);
      }

      public Builder setValue10(float value) {
        return setValue10((double) value);
      }

      public Builder setValue11(double value) {
        this.value11 = value;
        return this;
      }

      public Builder setValue11(long value) {
        return setValue11((double) value);
      }

      public Builder setValue11(int value) {
        return setValue11((double) value);
      }

      public Builder setValue11(float value) {
        return setValue11((double) value);
      }

      public Builder setValue12(double value) {
        this.value12 = value;
        return this;
      }

      public Builder setValue12(long value) {
        return setValue12((double) value);
      }

      public Builder setValue12(int value) {
        return setValue12((double) value);
      }

      public Builder setValue12(float value) {
        return setValue12((double) value);
      }

      public Builder setValue13(double value) {
        this.value13 = value;
        return this;
      }

      public Builder setValue13(long value) {
        return setValue13((double) value);
      }

      public Builder setValue13(int value) {
        return setValue13((double) value);
      }

      public Builder setValue13(float value) {
        return setValue13((double) value);
      }

      public Builder setValue14(double value) {
        this.value14 = value;
        return this;
      }

      public Builder setValue14(long value) {
        return setValue14((double) value);
      }

      public Builder setValue14(int value) {
        return setValue14((double) value);
      }

      public Builder setValue14(float value) {
        return setValue14((double) value);
      }

      public Builder setValue15(double value) {
        this.value15 = value;
        return this;
      }

      public Builder setValue15(long value) {
        return setValue15((double) value);
      }

      public Builder setValue15(int value) {
        return setValue15((double) value);
      }

      public Builder setValue15(float value) {
        return setValue15((double) value);
      }

      public Builder setValue16(double value) {
        this.value16 = value;
        return this;
      }

      public Builder setValue16(long value) {
        return setValue16((double) value);
      }

      public Builder setValue16(int value) {
        return setValue16((double) value);
      }

      public Builder setValue16(float value) {
        return setValue16((double) value);
      }

      public Builder setValue17(double value) {
        this.value17 = value;
        return this;
      }

      public Builder setValue17(long value) {
        return setValue17((double) value);
      }

      public Builder setValue17(int value) {
        return setValue17((double) value);
      }

      public Builder setValue17(float value) {
        return setValue17((double) value);
      }

      public Builder setValue18(double value) {
        this.value18 = value;
        return this;
      }

      public Builder setValue18(long value) {
        return setValue18((double) value);
      }

      public Builder setValue18(int value) {
        return setValue18((double) value);
      }

      public Builder setValue18(float value) {
        return setValue18((double) value);
      }

      public Builder setValue19(double value) {
        this.value19 = value;
        return this;
      }

      public Builder setValue19(long value) {
        return setValue19((double) value);
      }

      public Builder setValue19(int value) {
        return setValue19((double) value);
      }

      public Builder setValue19(float value) {
        return setValue19((double) value);
      }

      public Builder setValue20(double value) {
        this.value20 = value;
        return this;
      }

      public Builder setValue20(long value) {
        return setValue20((double) value);
      }

      public Builder setValue20(int value) {
        return setValue20((double) value);
      }

      public Builder setValue20(float value) {
        return setValue20((double) value);
      }

      public Builder setValue21(double value) {
        this.value21 = value;
        return this;
      }

      public Builder setValue21(long value) {
        return setValue21((double) value);
      }

      public Builder setValue21(int value) {
        return setValue21((double) value);
      }

      public Builder setValue21(float value) {
        return setValue21((double) value);
      }

      public Builder setValue22(double value) {
        this.value22 = value;
        return this;
      }

      public Builder setValue22(long value) {
        return setValue22((double) value);
      }

      public Builder setValue22(int value) {
        return setValue22((double) value);
      }

      public Builder setValue22(float value) {
        return setValue22((double) value);
      }

      public Builder setValue23(double value) {
        this.value23 = value;
        return this;
      }

      public Builder setValue23(long value) {
        return setValue23((double) value);
      }

      public Builder setValue23(int value) {
        return setValue23((double) value);
      }

      public Builder setValue23(float value) {
        return setValue23((double) value);
      }

      public Builder setValue24(double value) {
        this.value24 = value;
        return this;
      }

      public Builder setValue24(long value) {
        return setValue24((double) value);
      }

      public Builder setValue24(int value) {
        return setValue24((double) value);
      }

      public Builder setValue24(float value) {
        return setValue24((double) value);
      }

      public Builder setValue25(double value) {
        this.value25 = value;
        return this;
      }

      public Builder setValue25(long value) {
        return setValue25((double) value);
      }

      public Builder setValue25(int value) {
        return setValue25((double) value);
      }

      public Builder setValue25(float value) {
        return setValue25((double) value);
      }

      public Builder setValue26(double value) {
        this.value26 = value;
        return this;
      }

      public Builder setValue26(long value) {
        return setValue26((double) value);
      }

      public Builder setValue26(int value) {
        return setValue26((double) value);
      }

      public Builder setValue26(float value) {
        return setValue26((double) value);
      }

      public Builder setValue27(double value) {
        this.value27 = value;
        return this;
      }

      public Builder setValue27(long value) {
        return setValue27((double) value);
      }

      public Builder setValue27(int value) {
        return setValue27((double) value);
      }

      public Builder setValue27(float value) {
        return setValue27((double) value);
      }

      public Builder setValue28(double value) {
        this.value28 = value;
        return this;
      }

      public Builder setValue28(long value) {
        return setValue28((double) value);
      }

      public Builder setValue28(int value) {
        return setValue28((double) value);
      }

      public Builder setValue28(float value) {
        return setValue28((double) value);
      }

      public Builder setValue29(double value) {
        this.value29 = value;
        return this;
      }

      public Builder setValue29(long value) {
        return setValue29((double) value);
      }

      public Builder setValue29(int value) {
        return setValue29((double) value);
      }

      public Builder setValue29(float value) {
        return setValue29((double) value);
      }

      public Builder setDimension0(String value) {
        this.dimension0 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension1(String value) {
        this.dimension1 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension2(String value) {
        this.dimension2 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension3(String value) {
        this.dimension3 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension4(String value) {
        this.dimension4 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension5(String value) {
        this.dimension5 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension6(String value) {
        this.dimension6 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension7(String value) {
        this.dimension7 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension8(String value) {
        this.dimension8 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension9(String value) {
        this.dimension9 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension10(String value) {
        this.dimension10 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension11(String value) {
        this.dimension11 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension12(String value) {
        this.dimension12 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension13(String value) {
        this.dimension13 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension14(String value) {
        this.dimension14 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension15(String value) {
        this.dimension15 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension16(String value) {
        this.dimension16 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension17(String value) {
        this.dimension17 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension18(String value) {
        this.dimension18 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension19(String value) {
        this.dimension19 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension20(String value) {
        this.dimension20 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension21(String value) {
        this.dimension21 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension22(String value) {
        this.dimension22 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension23(String value) {
        this.dimension23 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension24(String value) {
        this.dimension24 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension25(String value) {
        this.dimension25 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension26(String value) {
        this.dimension26 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension27(String value) {
        this.dimension27 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension28(String value) {
        this.dimension28 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDimension29(String value) {
        this.dimension29 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setExtra(String value) {
        this.extra = Objects.requireNonNull(value);
        return this;
      }

      public int getEventType() {
        return eventType;
      }

      public double getValue0() {
        return value0;
      }

      public double getValue1() {
        return value1;
      }

      public double getValue2() {
        return value2;
      }

      public double getValue3() {
        return value3;
      }

      public double getValue4() {
        return value4;
      }

      public double getValue5() {
        return value5;
      }

      public double getValue6() {
        return value6;
      }

      public double getValue7() {
        return value7;
      }

      public double getValue8() {
        return value8;
      }

      public double getValue9() {
        return value9;
      }

      public double getValue10() {
        return value10;
      }

      public double getValue11() {
        return value11;
      }

      public double getValue12() {
        return value12;
      }

      public double getValue13() {
        return value13;
      }

      public double getValue14() {
        return value14;
      }

      public double getValue15() {
        return value15;
      }

      public double getValue16() {
        return value16;
      }

      public double getValue17() {
        return value17;
      }

      public double getValue18() {
        return value18;
      }

      public double getValue19() {
        return value19;
      }

      public double getValue20() {
        return value20;
      }

      public double getValue21() {
        return value21;
      }

      public double getValue22() {
        return value22;
      }

      public double getValue23() {
        return value23;
      }

      public double getValue24() {
        return value24;
      }

      public double getValue25() {
        return value25;
      }

      public double getValue26() {
        return value26;
      }

      public double getValue27() {
        return value27;
      }

      public double getValue28() {
        return value28;
      }

      public double getValue29() {
        return value29;
      }

      public String getDimension0() {
        return dimension0;
      }

      public String getDimension1() {
        return dimension1;
      }

      public String getDimension2() {
        return dimension2;
      }

      public String getDimension3() {
        return dimension3;
      }

      public String getDimension4() {
        return dimension4;
      }

      public String getDimension5() {
        return dimension5;
      }

      public String getDimension6() {
        return dimension6;
      }

      public String getDimension7() {
        return dimension7;
      }

      public String getDimension8() {
        return dimension8;
      }

      public String getDimension9() {
        return dimension9;
      }

      public String getDimension10() {
        return dimension10;
      }

      public String getDimension11() {
        return dimension11;
      }

      public String getDimension12() {
        return dimension12;
      }

      public String getDimension13() {
        return dimension13;
      }

      public String getDimension14() {
        return dimension14;
      }

      public String getDimension15() {
        return dimension15;
      }

      public String getDimension16() {
        return dimension16;
      }

      public String getDimension17() {
        return dimension17;
      }

      public String getDimension18() {
        return dimension18;
      }

      public String getDimension19() {
        return dimension19;
      }

      public String getDimension20() {
        return dimension20;
      }

      public String getDimension21() {
        return dimension21;
      }

      public String getDimension22() {
        return dimension22;
      }

      public String getDimension23() {
        return dimension23;
      }

      public String getDimension24() {
        return dimension24;
      }

      public String getDimension25() {
        return dimension25;
      }

      public String getDimension26() {
        return dimension26;
      }

      public String getDimension27() {
        return dimension27;
      }

      public String getDimension28() {
        return dimension28;
      }

      public String getDimension29() {
        return dimension29;
      }

      public String getExtra() {
        return extra;
      }

      public Metric build() {
        return new Metric(this);
      }
    }
  }

  /** Device, app and session fields attached to every report. */
  public static final class CommonInfo {
    private final String sessionId;
    private final String deSessionId;
    private final String deviceId;
    private final String userId;
    private final int rnBundleCount;
    private final String rnBundleVersion;
    private final int deAppId;
    private final String bundleId;
    private final String appVersion;
    private final String apmSdkVersion;
    private final String osVersion;
    private final String deviceType;
    private final int networkStatus;
    private final String carrierProviderName;
    private final String carrierProviderCode;
    private final long totalStorageSize;
    private final int screenWidth;
    private final int screenHeight;
    private final double screenDensity;
    private final String timezone;
    private final String osRegion;
    private final long totalMemory;
    private final boolean isFreshInstall;
    private final boolean isFirstLaunch;
    private final double latitude;
    private final double longitude;
    private final int osType;
    private final long availableMemory;
    private final long availableStorageSize;
    private final long currentTime;
    private final boolean isSimulator;
    private final double screenBrightness;
    private final boolean isRoot;
    private final boolean isVpn;
    private final String localWifiIp;
    private final int v0;
    private final String d0;
    private final String d1;
    private final String d2;
    private final String d3;
    private final String d4;
    private final String d5;
    private final String d6;
    private final String d7;
    private final String d8;
    private final String d9;
    private final String d10;
    private final String d11;
    private final String d12;
    private final String d13;
    private final String d14;

    private CommonInfo(Builder b) {
      this.sessionId = b.sessionId;
      this.deSessionId = b.deSessionId;
      this.deviceId = b.deviceId;
      this.userId = b.userId;
      this.rnBundleCount = b.rnBundleCount;
      this.rnBundleVersion = b.rnBundleVersion;
      this.deAppId = b.deAppId;
      this.bundleId = b.bundleId;
      this.appVersion = b.appVersion;
      this.apmSdkVersion = b.apmSdkVersion;
      this.osVersion = b.osVersion;
      this.deviceType = b.deviceType;
      this.networkStatus = b.networkStatus;
      this.carrierProviderName = b.carrierProviderName;
      this.carrierProviderCode = b.carrierProviderCode;
      this.totalStorageSize = b.totalStorageSize;
      this.screenWidth = b.screenWidth;
      this.screenHeight = b.screenHeight;
      this.screenDensity = b.screenDensity;
      this.timezone = b.timezone;
      this.osRegion = b.osRegion;
      this.totalMemory = b.totalMemory;
      this.isFreshInstall = b.isFreshInstall;
      this.isFirstLaunch = b.isFirstLaunch;
      this.latitude = b.latitude;
      this.longitude = b.longitude;
      this.osType = b.osType;
      this.availableMemory = b.availableMemory;
      this.availableStorageSize = b.availableStorageSize;
      this.currentTime = b.currentTime;
      this.isSimulator = b.isSimulator;
      this.screenBrightness = b.screenBrightness;
      this.isRoot = b.isRoot;
      this.isVpn = b.isVpn;
      this.localWifiIp = b.localWifiIp;
      this.v0 = b.v0;
      this.d0 = b.d0;
      this.d1 = b.d1;
      this.d2 = b.d2;
      this.d3 = b.d3;
      this.d4 = b.d4;
      this.d5 = b.d5;
      this.d6 = b.d6;
      this.d7 = b.d7;
      this.d8 = b.d8;
      this.d9 = b.d9;
      this.d10 = b.d10;
      this.d11 = b.d11;
      this.d12 = b.d12;
      this.d13 = b.d13;
      this.d14 = b.d14;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public Builder toBuilder() {
      Builder b = new Builder();
      b.sessionId = this.sessionId;
      b.deSessionId = this.deSessionId;
      b.deviceId = this.deviceId;
      b.userId = this.userId;
      b.rnBundleCount = this.rnBundleCount;
      b.rnBundleVersion = this.rnBundleVersion;
      b.deAppId = this.deAppId;
      b.bundleId = this.bundleId;
      b.appVersion = this.appVersion;
      b.apmSdkVersion = this.apmSdkVersion;
      b.osVersion = this.osVersion;
      b.deviceType = this.deviceType;
      b.networkStatus = this.networkStatus;
      b.carrierProviderName = this.carrierProviderName;
      b.carrierProviderCode = this.carrierProviderCode;
      b.totalStorageSize = this.totalStorageSize;
      b.screenWidth = this.screenWidth;
      b.screenHeight = this.screenHeight;
      b.screenDensity = this.screenDensity;
      b.timezone = this.timezone;
      b.osRegion = this.osRegion;
      b.totalMemory = this.totalMemory;
      b.isFreshInstall = this.isFreshInstall;
      b.isFirstLaunch = this.isFirstLaunch;
      b.latitude = this.latitude;
      b.longitude = this.longitude;
      b.osType = this.osType;
      b.availableMemory = this.availableMemory;
      b.availableStorageSize = this.availableStorageSize;
      b.currentTime = this.currentTime;
      b.isSimulator = this.isSimulator;
      b.screenBrightness = this.screenBrightness;
      b.isRoot = this.isRoot;
      b.isVpn = this.isVpn;
      b.localWifiIp = this.localWifiIp;
      b.v0 = this.v0;
      b.d0 = this.d0;
      b.d1 = this.d1;
      b.d2 = this.d2;
      b.d3 = this.d3;
      b.d4 = this.d4;
      b.d5 = this.d5;
      b.d6 = this.d6;
      b.d7 = this.d7;
      b.d8 = this.d8;
      b.d9 = this.d9;
      b.d10 = this.d10;
      b.d11 = this.d11;
      b.d12 = this.d12;
      b.d13 = this.d13;
      b.d14 = this.d14;
      return b;
    }

    public String getSessionId() {
      return sessionId;
    }

    public String getDeSessionId() {
      return deSessionId;
    }

    public String getDeviceId() {
      return deviceId;
    }

    public String getUserId() {
      return userId;
    }

    public int getRnBundleCount() {
      return rnBundleCount;
    }

    public String getRnBundleVersion() {
      return rnBundleVersion;
    }

    public int getDeAppId() {
      return deAppId;
    }

    public String getBundleId() {
      return bundleId;
    }

    public String getAppVersion() {
      return appVersion;
    }

    public String getApmSdkVersion() {
      return apmSdkVersion;
    }

    public String getOsVersion() {
      return osVersion;
    }

    public String getDeviceType() {
      return deviceType;
    }

    public int getNetworkStatus() {
      return networkStatus;
    }

    public String getCarrierProviderName() {
      return carrierProviderName;
    }

    public String getCarrierProviderCode() {
      return carrierProviderCode;
    }

    public long getTotalStorageSize() {
      return totalStorageSize;
    }

    public int getScreenWidth() {
      return screenWidth;
    }

    public int getScreenHeight() {
      return screenHeight;
    }

    public double getScreenDensity() {
      return screenDensity;
    }

    public String getTimezone() {
      return timezone;
    }

    public String getOsRegion() {
      return osRegion;
    }

    public long getTotalMemory() {
      return totalMemory;
    }

    public boolean getIsFreshInstall() {
      return isFreshInstall;
    }

    public boolean getIsFirstLaunch() {
      return isFirstLaunch;
    }

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }

    public int getOsType() {
      return osType;
    }

    public long getAvailableMemory() {
      return availableMemory;
    }

    public long getAvailableStorageSize() {
      return availableStorageSize;
    }

    public long getCurrentTime() {
      return currentTime;
    }

    public boolean getIsSimulator() {
      return isSimulator;
    }

    public double getScreenBrightness() {
      return screenBrightness;
    }

    public boolean getIsRoot() {
      return isRoot;
    }

    public boolean getIsVpn() {
      return isVpn;
    }

    public String getLocalWifiIp() {
      return localWifiIp;
    }

    public int getV0() {
      return v0;
    }

    public String getD0() {
      return d0;
    }

    public String getD1() {
      return d1;
    }

    public String getD2() {
      return d2;
    }

    public String getD3() {
      return d3;
    }

    public String getD4() {
      return d4;
    }

    public String getD5() {
      return d5;
    }

    public String getD6() {
      return d6;
    }

    public String getD7() {
      return d7;
    }

    public String getD8() {
      return d8;
    }

    public String getD9() {
      return d9;
    }

    public String getD10() {
      return d10;
    }

    public String getD11() {
      return d11;
    }

    public String getD12() {
      return d12;
    }

    public String getD13() {
      return d13;
    }

    public String getD14() {
      return d14;
    }

    /** Writes the set (non-default) fields in protobuf wire format. */
    public void writeTo(CodedOutputStream out) throws IOException {
      if (!this.sessionId.isEmpty()) out.writeString(1, this.sessionId);
      if (!this.deSessionId.isEmpty()) out.writeString(2, this.deSessionId);
      if (!this.deviceId.isEmpty()) out.writeString(3, this.deviceId);
      if (!this.userId.isEmpty()) out.writeString(4, this.userId);
      if (this.rnBundleCount != 0) out.writeInt32(5, this.rnBundleCount);
      if (!this.rnBundleVersion.isEmpty()) out.writeString(6, this.rnBundleVersion);
      if (this.deAppId != 0) out.writeInt32(7, this.deAppId);
      if (!this.bundleId.isEmpty()) out.writeString(8, this.bundleId);
      if (!this.appVersion.isEmpty()) out.writeString(9, this.appVersion);
      if (!this.apmSdkVersion.isEmpty()) out.writeString(10, this.apmSdkVersion);
      if (!this.osVersion.isEmpty()) out.writeString(11, this.osVersion);
      if (!this.deviceType.isEmpty()) out.writeString(12, this.deviceType);
      if (this.networkStatus != 0) out.writeInt32(13, this.networkStatus);
      if (!this.carrierProviderName.isEmpty()) out.writeString(14, this.carrierProviderName);
      if (!this.carrierProviderCode.isEmpty()) out.writeString(15, this.carrierProviderCode);
      if (this.totalStorageSize != 0L) out.writeInt64(16, this.totalStorageSize);
      if (this.screenWidth != 0) out.writeInt32(17, this.screenWidth);
      if (this.screenHeight != 0) out.writeInt32(18, this.screenHeight);
      if (Double.doubleToRawLongBits(this.screenDensity) != 0L) out.writeDouble(19, this.screenDensity);
      if (!this.timezone.isEmpty()) out.writeString(20, this.timezone);
      if (!this.osRegion.isEmpty()) out.writeString(21, this.osRegion);
      if (this.totalMemory != 0L) out.writeInt64(22, this.totalMemory);
      if (this.isFreshInstall) out.writeBool(23, true);
      if (this.isFirstLaunch) out.writeBool(24, true);
      if (Double.doubleToRawLongBits(this.latitude) != 0L) out.writeDouble(25, this.latitude);
      if (Double.doubleToRawLongBits(this.longitude) != 0L) out.writeDouble(26, this.longitude);
      if (this.osType != 0) out.writeInt32(27, this.osType);
      if (this.availableMemory != 0L) out.writeInt64(28, this.availableMemory);
      if (this.availableStorageSize != 0L) out.writeInt64(29, this.availableStorageSize);
      if (this.currentTime != 0L) out.writeInt64(30, this.currentTime);
      if (this.isSimulator) out.writeBool(31, true);
      if (Double.doubleToRawLongBits(this.screenBrightness) != 0L) out.writeDouble(32, this.screenBrightness);
      if (this.isRoot) out.writeBool(33, true);
      if (this.isVpn) out.writeBool(34, true);
      if (!this.localWifiIp.isEmpty()) out.writeString(35, this.localWifiIp);
      if (this.v0 != 0) out.writeInt32(36, this.v0);
      if (!this.d0.isEmpty()) out.writeString(37, this.d0);
      if (!this.d1.isEmpty()) out.writeString(38, this.d1);
      if (!this.d2.isEmpty()) out.writeString(39, this.d2);
      if (!this.d3.isEmpty()) out.writeString(40, this.d3);
      if (!this.d4.isEmpty()) out.writeString(41, this.d4);
      if (!this.d5.isEmpty()) out.writeString(42, this.d5);
      if (!this.d6.isEmpty()) out.writeString(43, this.d6);
      if (!this.d7.isEmpty()) out.writeString(44, this.d7);
      if (!this.d8.isEmpty()) out.writeString(45, this.d8);
      if (!this.d9.isEmpty()) out.writeString(46, this.d9);
      if (!this.d10.isEmpty()) out.writeString(47, this.d10);
      if (!this.d11.isEmpty()) out.writeString(48, this.d11);
      if (!this.d12.isEmpty()) out.writeString(49, this.d12);
      if (!this.d13.isEmpty()) out.writeString(50, this.d13);
      if (!this.d14.isEmpty()) out.writeString(51, this.d14);
    }

    public byte[] toByteArray() {
      return serialize(this::writeTo);
    }

    public int getSerializedSize() {
      return toByteArray().length;
    }

    public static final class Builder {
      private String sessionId = "";
      private String deSessionId = "";
      private String deviceId = "";
      private String userId = "";
      private int rnBundleCount = 0;
      private String rnBundleVersion = "";
      private int deAppId = 0;
      private String bundleId = "";
      private String appVersion = "";
      private String apmSdkVersion = "";
      private String osVersion = "";
      private String deviceType = "";
      private int networkStatus = 0;
      private String carrierProviderName = "";
      private String carrierProviderCode = "";
      private long totalStorageSize = 0L;
      private int screenWidth = 0;
      private int screenHeight = 0;
      private double screenDensity = 0D;
      private String timezone = "";
      private String osRegion = "";
      private long totalMemory = 0L;
      private boolean isFreshInstall = false;
      private boolean isFirstLaunch = false;
      private double latitude = 0D;
      private double longitude = 0D;
      private int osType = 0;
      private long availableMemory = 0L;
      private long availableStorageSize = 0L;
      private long currentTime = 0L;
      private boolean isSimulator = false;
      private double screenBrightness = 0D;
      private boolean isRoot = false;
      private boolean isVpn = false;
      private String localWifiIp = "";
      private int v0 = 0;
      private String d0 = "";
      private String d1 = "";
      private String d2 = "";
      private String d3 = "";
      private String d4 = "";
      private String d5 = "";
      private String d6 = "";
      private String d7 = "";
      private String d8 = "";
      private String d9 = "";
      private String d10 = "";
      private String d11 = "";
      private String d12 = "";
      private String d13 = "";
      private String d14 = "";

      private Builder() {
      }

      public Builder setSessionId(String value) {
        this.sessionId = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDeSessionId(String value) {
        this.deSessionId = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDeviceId(String value) {
        this.deviceId = Objects.requireNonNull(value);
        return this;
      }

      public Builder setUserId(String value) {
        this.userId = Objects.requireNonNull(value);
        return this;
      }

      public Builder setRnBundleCount(int value) {
        this.rnBundleCount = value;
        return this;
      }

      public Builder setRnBundleVersion(String value) {
        this.rnBundleVersion = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDeAppId(int value) {
        this.deAppId = value;
        return this;
      }

      public Builder setBundleId(String value) {
        this.bundleId = Objects.requireNonNull(value);
        return this;
      }

      public Builder setAppVersion(String value) {
        this.appVersion = Objects.requireNonNull(value);
        return this;
      }

      public Builder setApmSdkVersion(String value) {
        this.apmSdkVersion = Objects.requireNonNull(value);
        return this;
      }

      public Builder setOsVersion(String value) {
        this.osVersion = Objects.requireNonNull(value);
        return this;
      }

      public Builder setDeviceType(String value) {
        this.deviceType = Objects.requireNonNull(value);
        return this;
      }

      public Builder setNetworkStatus(int value) {
        this.networkStatus = value;
        return this;
      }

      public Builder setCarrierProviderName(String value) {
        this.carrierProviderName = Objects.requireNonNull(value);
        return this;
      }

      public Builder setCarrierProviderCode(String value) {
        this.carrierProviderCode = Objects.requireNonNull(value);
        return this;
      }

      public Builder setTotalStorageSize(long value) {
        this.totalStorageSize = value;
        return this;
      }

      public Builder setScreenWidth(int value) {
        this.screenWidth = value;
        return this;
      }

      public Builder setScreenHeight(int value) {
        this.screenHeight = value;
        return this;
      }

      public Builder setScreenDensity(double value) {
        this.screenDensity = value;
        return this;
      }

      public Builder setScreenDensity(long value) {
        return setScreenDensity((double) value);
      }

      public Builder setScreenDensity(int value) {
        return setScreenDensity((double) value);
      }

      public Builder setScreenDensity(float value) {
        return setScreenDensity((double) value);
      }

      public Builder setTimezone(String value) {
        this.timezone = Objects.requireNonNull(value);
        return this;
      }

      public Builder setOsRegion(String value) {
        this.osRegion = Objects.requireNonNull(value);
        return this;
      }

      public Builder setTotalMemory(long value) {
        this.totalMemory = value;
        return this;
      }

      public Builder setIsFreshInstall(boolean value) {
        this.isFreshInstall = value;
        return this;
      }

      public Builder setIsFirstLaunch(boolean value) {
        this.isFirstLaunch = value;
        return this;
      }

      public Builder setLatitude(double value) {
        this.latitude = value;
        return this;
      }

      public Builder setLatitude(long value) {
        return setLatitude((double) value);
      }

      public Builder setLatitude(int value) {
        return setLatitude((double) value);
      }

      public Builder setLatitude(float value) {
        return setLatitude((double) value);
      }

      public Builder setLongitude(double value) {
        this.longitude = value;
        return this;
      }

      public Builder setLongitude(long value) {
        return setLongitude((double) value);
      }

      public Builder setLongitude(int value) {
        return setLongitude((double) value);
      }

      public Builder setLongitude(float value) {
        return setLongitude((double) value);
      }

      public Builder setOsType(int value) {
        this.osType = value;
        return this;
      }

      public Builder setAvailableMemory(long value) {
        this.availableMemory = value;
        return this;
      }

      public Builder setAvailableStorageSize(long value) {
        this.availableStorageSize = value;
        return this;
      }

      public Builder setCurrentTime(long value) {
        this.currentTime = value;
        return this;
      }

      public Builder setIsSimulator(boolean value) {
        this.isSimulator = value;
        return this;
      }

      public Builder setScreenBrightness(double value) {
        this.screenBrightness = value;
        return this;
      }

      public Builder setScreenBrightness(long value) {
        return setScreenBrightness((double) value);
      }

      public Builder setScreenBrightness(int value) {
        return setScreenBrightness((double) value);
      }

      public Builder setScreenBrightness(float value) {
        return setScreenBrightness((double) value);
      }

      public Builder setIsRoot(boolean value) {
        this.isRoot = value;
        return this;
      }

      public Builder setIsVpn(boolean value) {
        this.isVpn = value;
        return this;
      }

      public Builder setLocalWifiIp(String value) {
        this.localWifiIp = Objects.requireNonNull(value);
        return this;
      }

      public Builder setV0(int value) {
        this.v0 = value;
        return this;
      }

      public Builder setD0(String value) {
        this.d0 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD1(String value) {
        this.d1 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD2(String value) {
        this.d2 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD3(String value) {
        this.d3 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD4(String value) {
        this.d4 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD5(String value) {
        this.d5 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD6(String value) {
        this.d6 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD7(String value) {
        this.d7 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD8(String value) {
        this.d8 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD9(String value) {
        this.d9 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD10(String value) {
        this.d10 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD11(String value) {
        this.d11 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD12(String value) {
        this.d12 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD13(String value) {
        this.d13 = Objects.requireNonNull(value);
        return this;
      }

      public Builder setD14(String value) {
        this.d14 = Objects.requireNonNull(value);
        return this;
      }

      public CommonInfo build() {
        return new CommonInfo(this);
      }
    }
  }
}
