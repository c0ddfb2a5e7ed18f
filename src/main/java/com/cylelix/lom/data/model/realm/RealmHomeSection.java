package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and a setter for every field.
 */
@Getter
@Setter
public class RealmHomeSection extends RealmObject {

    /**
     * uid is the Realm primary key, so it identifies one stored section.
     */
    @PrimaryKey
    private String uid;
    private int position;
    private String title;
    private int type;
    /**
     * The section content in its archived form (ObjectArchiver); "" when there is none.
     */
    private String content;

}
