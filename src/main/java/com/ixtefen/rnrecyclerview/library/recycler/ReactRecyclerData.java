/*
 * Plain value for one list row, holding its view type, id, header index, state string, default
 * height and data source id. Equality compares ids only.
 */
package com.ixtefen.rnrecyclerview.library.recycler;

public class ReactRecyclerData {
  public int type;
  public String typeString;
  public String id;
  /**
   * -1 means no header, and getHeaderIndex passes it through.
   */
  public int headerIndex = -1;
  /**
   * An empty state makes ListDiffCallback report changed contents, which forces a rebind.
   */
  public String state = "";
  public int defaultHeight = 0;
  public String dataSourceId = null;

  @Override public boolean equals(Object obj) {
    if (obj instanceof ReactRecyclerData) {
      // Items with the same id are equal whatever their state, and a null id on the other object
      // throws.
      return ((ReactRecyclerData) obj).id.equals(id);
    }
    return false;
  }

  @Override public String toString() {
    final StringBuffer sb = new StringBuffer("ReactRecyclerData{");
    sb.append("type=").append(type);
    sb.append(", typeString='").append(typeString).append('\'');
    sb.append(", id='").append(id).append('\'');
    sb.append(", headerIndex=").append(headerIndex);
    sb.append(", state='").append(state).append('\'');
    sb.append(", defaultHeight=").append(defaultHeight);
    sb.append(", dataSourceId='").append(dataSourceId).append('\'');
    sb.append('}');
    return sb.toString();
  }
}
