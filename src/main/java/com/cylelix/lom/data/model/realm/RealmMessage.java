package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and a setter for every field.
 */
@Getter
@Setter
public class RealmMessage extends RealmObject {

    /**
     * uid is the Realm primary key, so it identifies one stored message.
     */
    @PrimaryKey
    private String uid;
    private String title;
    private String messageDescription;
    private String author;
    /**
     * The message content in its archived form (ObjectArchiver); "" when there is none.
     */
    private String content;
    private int type;
    private Date date;
    private String image;

}
