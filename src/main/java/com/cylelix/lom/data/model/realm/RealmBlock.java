/*
 * Realm-persisted record for one content block, keyed by uid, with Lombok generating getters and
 * setters for every field.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmBlock extends RealmObject {

    @PrimaryKey
    private String uid;
    private int type;
    private int position;
    private String value;
    private String text;
    private String action;
    private String background;
    private String backgroundInsets;
    private double gap;
    private String image;
    private String file;
    private boolean zoomable;
    private boolean fitWidth;
    private boolean right;
    /**
     * Cached rendering results stored next to the source text.
     */
    private String cachedAttributedTextDescription;
    private double cachedHeight;

}
