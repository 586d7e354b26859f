/*
 * Maps a response holding a status code, a message, and a data block with a total count plus a
 * list of article entries whose text, image and link fields are kept as strings.
 */
package com.lanrania.module_jj.bean;

import java.util.List;

public class KepuArtBean {
    public int code;
    public String msg;
    public DataDTO data;

    public static class DataDTO {
        public int total;
        public List<DataListDTO> data_list;

        public static class DataListDTO {
            public int id;
            public String cover;
            public String title;
            public String remark;
            public String keyword;
            public String category;
            public int status;
            public String create_time;
            public String article_link;
        }
    }
}
