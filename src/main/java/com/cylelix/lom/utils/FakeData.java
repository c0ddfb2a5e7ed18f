/*
 * Seeds the local Realm database with sample messages read from a bundled JSON asset.
 * insertFakeMessage first deletes every stored Message in its own committed transaction. It then
 * parses the asset into a list of maps and writes one Message per entry inside a second
 * transaction. Dates are assigned backward from the current time, so the entries read as a
 * history. Any failure while reading or writing is printed, and the open transaction, if there is
 * one, is cancelled.
 */
package com.cylelix.lom.utils;

import android.content.Context;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Message;

import io.realm.RealmResults;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FakeData
{
    /**
     * Asset path of the sample file, for example applicationData/messages_data.json where the
     * separator is a slash.
     */
    public static final String MESSAGES_DATA_FILE   = Consts.APPLICATION_DATA_FOLDER + File.separator + "messages_data.json";

    public static void insertFakeMessage(Context ctx)
    {
        // Clearing is committed on its own, so if the import below fails, the table stays empty
        // rather than being restored.
        RealmResults messages = RealmManager.sharedInstance().getDefaultRealm().where(Message.REALM_CLASS).findAll();
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        messages.clear();
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();


        try
        {
            String messagesFileStringData = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(MESSAGES_DATA_FILE));
            JSONArray messagesArray = new JSONArray(messagesFileStringData);
            List<Map<String, Object>> messagesData = JSONUtils.jsonArrayToList(messagesArray);

            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();

            // Dates start at now and step back two days per entry: the first message gets today,
            // the second two days ago, and the third four days ago.
            Calendar dateMobile = Calendar.getInstance();
            dateMobile.setTime(new Date());

            for (Map<String, Object> messageData : messagesData)
            {
                // Realm writes need an open transaction, so each entity is created and filled only
                // after beginTransaction above.
                Message message = (Message) EntitiesFactory.insertNewEntity("Message");
                message.setUid(ValuesUtils.stringFromObject(messageData.get("uid")));
                message.setTitle(ValuesUtils.stringFromObject(messageData.get("title")));
                message.setMessageDescription(ValuesUtils.stringFromObject(messageData.get("message")));
                message.setType(ValuesUtils.integerFromObject(messageData.get("type")));
                message.setImage(ValuesUtils.stringFromObject(messageData.get("image")));
                message.setDate(dateMobile.getTime());
                message.setAuthor(ValuesUtils.stringFromObject(messageData.get("avatar")));
                dateMobile.add(Calendar.DAY_OF_YEAR, -2);
            }

            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();


        }catch (Exception e)
        {
            e.printStackTrace();
            // A failure while reading or parsing the asset happens before the second transaction
            // begins, so cancelling is done only when a transaction is actually open.
            if (RealmManager.sharedInstance().getDefaultRealm().isInTransaction())
            {
                RealmManager.sharedInstance().getDefaultRealm().cancelTransaction();
            }
        }
    }
}
