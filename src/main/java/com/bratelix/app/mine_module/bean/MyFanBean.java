/*
 * Response wrapper that extends BaseBean for team membership counts. DataBean holds five team_num
 * counters, for all, tody, yesterday, weeks and month. It also holds three nested groups, direct,
 * indirect and subordinates, and each group reports total_user, valid_user and active_user. Every
 * count is a String with a plain getter and setter, so a caller has to parse it before comparing
 * or summing.
 */
package com.bratelix.app.mine_module.bean;

import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class MyFanBean extends BaseBean {


  /**
   * Null until set. Check it before reaching into the nested groups.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public static class DataBean {

    /**
     * The five team_num fields are independent strings. Nothing here checks that the daily, weekly
     * or monthly value is below the overall team_num.
     */
    private String team_num;
    private String team_num_tody;
    private String team_num_yesterday;
    private String team_num_weeks;
    private String team_num_month;
    /**
     * Each of the three group references can be null on its own. A caller reading
     * getDirect().getTotal_user() must null-check the group as well as the DataBean.
     */
    private DirectBean direct;
    private IndirectBean indirect;
    private Subordinates subordinates;

    public String getTeam_num() {
      return team_num;
    }

    public void setTeam_num(String team_num) {
      this.team_num = team_num;
    }

    public String getTeam_num_tody() {
      return team_num_tody;
    }

    public void setTeam_num_tody(String team_num_tody) {
      this.team_num_tody = team_num_tody;
    }

    public String getTeam_num_yesterday() {
      return team_num_yesterday;
    }

    public void setTeam_num_yesterday(String team_num_yesterday) {
      this.team_num_yesterday = team_num_yesterday;
    }

    public String getTeam_num_weeks() {
      return team_num_weeks;
    }

    public void setTeam_num_weeks(String team_num_weeks) {
      this.team_num_weeks = team_num_weeks;
    }

    public String getTeam_num_month() {
      return team_num_month;
    }

    public void setTeam_num_month(String team_num_month) {
      this.team_num_month = team_num_month;
    }

    public DirectBean getDirect() {
      return direct;
    }

    public void setDirect(DirectBean direct) {
      this.direct = direct;
    }

    public IndirectBean getIndirect() {
      return indirect;
    }

    public void setIndirect(IndirectBean indirect) {
      this.indirect = indirect;
    }

    public Subordinates getSubordinates() {
      return subordinates;
    }

    public void setSubordinates(Subordinates subordinates) {
      this.subordinates = subordinates;
    }

    /**
     * DirectBean, IndirectBean and Subordinates have the same three fields but are separate types,
     * so a helper written for one will not accept the others.
     */
    public static class DirectBean {

      private String total_user;
      private String valid_user;
      private String active_user;

      public String getTotal_user() {
        return total_user;
      }

      public void setTotal_user(String total_user) {
        this.total_user = total_user;
      }

      public String getValid_user() {
        return valid_user;
      }

      public void setValid_user(String valid_user) {
        this.valid_user = valid_user;
      }

      public String getActive_user() {
        return active_user;
      }

      public void setActive_user(String active_user) {
        this.active_user = active_user;
      }
    }

    /**
     * Same shape as DirectBean: three String user counts with getters and setters.
     */
    public static class IndirectBean {

      private String total_user;
      private String valid_user;
      private String active_user;

      public String getTotal_user() {
        return total_user;
      }

      public void setTotal_user(String total_user) {
        this.total_user = total_user;
      }

      public String getValid_user() {
        return valid_user;
      }

      public void setValid_user(String valid_user) {
        this.valid_user = valid_user;
      }

      public String getActive_user() {
        return active_user;
      }

      public void setActive_user(String active_user) {
        this.active_user = active_user;
      }
    }

    /**
     * Same three-field shape again, held in the subordinates field of DataBean.
     */
    public static class Subordinates {

      private String total_user;
      private String valid_user;
      private String active_user;

      public String getTotal_user() {
        return total_user;
      }

      public void setTotal_user(String total_user) {
        this.total_user = total_user;
      }

      public String getValid_user() {
        return valid_user;
      }

      public void setValid_user(String valid_user) {
        this.valid_user = valid_user;
      }

      public String getActive_user() {
        return active_user;
      }

      public void setActive_user(String active_user) {
        this.active_user = active_user;
      }
    }
  }
}
