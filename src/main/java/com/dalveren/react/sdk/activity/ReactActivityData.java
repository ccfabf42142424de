/*
 * Immutable holder of a bundle name, module name, props string and int entry type, created only
 * through the nested Builder. The builder's chained setters each return the same builder, and
 * build copies every value into a new instance.
 */
package com.dalveren.react.sdk.activity;

import com.dalveren.navigator.JsonModel;

public class ReactActivityData extends JsonModel {

  private String bundleName;
  private String moduleName;
  private String propsString;
  /**
   * Starts at 0 and stays 0 unless enterType is called; the string fields likewise stay null when
   * unset.
   */
  private int enterType;

  public String getBundleName() {
    return bundleName;
  }

  public int getEnterType() {
    return enterType;
  }

  public String getModuleName() {
    return moduleName;
  }

  public String getPropsString() {
    return propsString;
  }

  /**
   * Private, so Builder.build is the only way to create an instance; values are copied, so later
   * builder changes leave this object unchanged.
   */
  private ReactActivityData(Builder builder) {
    bundleName = builder.bundleName;
    moduleName = builder.moduleName;
    propsString = builder.propsString;
    enterType = builder.enterType;
  }

  public static final class Builder {

    private String bundleName;
    private String moduleName;
    private String propsString;
    private int enterType;

    public ReactActivityData build() {
      return new ReactActivityData(this);
    }

    public Builder bundleName(String bundleName) {
      this.bundleName = bundleName;
      return this;
    }

    public Builder enterType(int enterType) {
      this.enterType = enterType;
      return this;
    }

    public Builder moduleName(String moduleName) {
      this.moduleName = moduleName;
      return this;
    }

    public Builder propsString(String propsString) {
      this.propsString = propsString;
      return this;
    }
  }
}
