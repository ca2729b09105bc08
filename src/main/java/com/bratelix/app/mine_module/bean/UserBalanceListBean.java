/*
 * Balance list response: a paged ListBean of entries plus a total_money string. Both have only
 * getters, so values come from the constructor or reflection.
 */
package com.bratelix.app.mine_module.bean;

import java.util.List;

public class UserBalanceListBean {


  /**
   * getLists() returns this field and may be null.
   */
  private ListBean list;
  /**
   * Kept as the raw string. It is not checked against the sum of the entries' money values.
   */
  private String total_money;

  public ListBean getLists() {
    return list;
  }

  public String getTotal_money() {
    return total_money;
  }

  public static class ListBean {

    private int total;
    private int per_page;
    private int current_page;
    private int last_page;
    private List<DataList> data;

    /**
     * Sets only the four paging ints and leaves data null. Rows appear only when a mapper fills
     * data.
     */
    public ListBean(int total, int per_page, int current_page, int last_page) {
      this.total = total;
      this.per_page = per_page;
      this.current_page = current_page;
      this.last_page = last_page;
    }

    public int getTotal() {
      return total;
    }

    public int getPer_page() {
      return per_page;
    }

    public int getCurrent_page() {
      return current_page;
    }

    public int getLast_page() {
      return last_page;
    }

    /**
     * Returns the data list despite the getter name, and it may be null.
     */
    public List<DataList> getListBean() {
      return data;
    }

    @Override
    public String toString() {
      return "ListBean{" +
              "total=" + total +
              ", per_page=" + per_page +
              ", current_page=" + current_page +
              ", last_page=" + last_page +
              ", data=" + data +
              '}';
    }
  }

  /**
   * The getter names differ from the fields: getDataId reads id and getCreatetimes reads
   * createtime.
   */
  public static class DataList {
    private int id;
    private String createtime;
    private String money;
    private String memo;

    public int getDataId() {
      return id;
    }

    public String getMoney() {
      return money;
    }

    public String getCreatetimes() {
      return createtime;
    }

    public String getMemo() {
      return memo;
    }
  }
}
