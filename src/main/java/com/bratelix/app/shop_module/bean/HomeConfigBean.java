/*
 * Wraps a single configuration object under data, alongside whatever BaseBean holds, rather than a
 * list as the other home beans do. Its fields are Strings. Two of them are bound through Gson's
 * SerializedName to JSON keys that contain a dot, because such keys cannot be Java field names.
 */
package com.bratelix.app.shop_module.bean;

import com.google.gson.annotations.SerializedName;
import com.bratelix.app.shop_module.home_presenter.BaseBean;

public class HomeConfigBean  extends BaseBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private String cjbk;

        /**
         * Stored as given. This class never combines it with the other values.
         */
        private String basePath;

        /**
         * Gson reads and writes the key cz9.9 through this field. The Java field can be renamed
         * freely, but changing the annotation value breaks the mapping.
         */
        @SerializedName("cz9.9")
        private String cz99Section;

        private String czbk;

        /**
         * Same mapping for the key fq6.9. Without the annotation, Gson's default naming would look
         * for a key named fq69Section and leave this field null.
         */
        @SerializedName("fq6.9")
        private String fq69Section;

        private String jdzy;

        private String wntj;

        private String jxmc;

        private String hjsp;

        public String getHjsp() {
            return hjsp;
        }

        public void setHjsp(String hjsp) {
            this.hjsp = hjsp;
        }

        public String getBasePath() {
            return basePath;
        }

        public void setBasePath(String basePath) {
            this.basePath = basePath;
        }

        public String getCjbk() {
            return cjbk;
        }

        public void setCjbk(String cjbk) {
            this.cjbk = cjbk;
        }

        public String getCz99Section() {
            return cz99Section;
        }

        public void setCz99Section(String cz99Section) {
            this.cz99Section = cz99Section;
        }

        public String getCzbk() {
            return czbk;
        }

        public void setCzbk(String czbk) {
            this.czbk = czbk;
        }

        public String getFq69Section() {
            return fq69Section;
        }

        public void setFq69Section(String fq69Section) {
            this.fq69Section = fq69Section;
        }

        public String getJdzy() {
            return jdzy;
        }

        public void setJdzy(String jdzy) {
            this.jdzy = jdzy;
        }

        public String getJxmc() {
            return jxmc;
        }

        public void setJxmc(String jxmc) {
            this.jxmc = jxmc;
        }

        public String getWntj() {
            return wntj;
        }

        public void setWntj(String wntj) {
            this.wntj = wntj;
        }
    }
}
