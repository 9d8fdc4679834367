// Stand-in for the missing printing SDK: setting definition of the keywords a stamp text may contain.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.StampKeywordTraits;

/** Setting of the keywords a stamp text may contain. */
public final class StampKeyword extends Setting<StampKeyword.Value, StampKeywordTraits, StampKeyword> {

    private static final long serialVersionUID = 1L;

    /** A keyword and the text that stands for it in a stamp. */
    public enum Value {
        Date("%date%"), Time("%time%"), UserName("%user%"), DocumentName("%document%"), JobName("%job%"),
        PageNumber("%page%");

        private final String keyword;

        Value(String keyword) {
            this.keyword = keyword;
        }

        public String keyword() {
            return keyword;
        }
    }

    private StampKeyword() {
    }
}
