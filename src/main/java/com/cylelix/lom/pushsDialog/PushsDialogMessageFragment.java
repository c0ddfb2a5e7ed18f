/*
 * Shows a single push message as a pager page. The page shows a short formatted date and the
 * message text, both styled from configuration. The two strings travel in the fragment's arguments
 * Bundle, so a page rebuilt by the state pager adapter gets them back. They are read in onCreate
 * and put on screen in onViewCreated. The seconds value is turned into milliseconds before it is
 * formatted.
 */
package com.cylelix.lom.pushsDialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.utils.DateUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.Date;

public class PushsDialogMessageFragment extends Fragment
{

    /**
     * These keys only name entries in this fragment's own arguments Bundle. They happen to match
     * the adapter's map keys.
     */
    private static final String DATE_KEY = "created";
    private static final String MESSAGE_KEY = "message";

    @Bind(R.id.date_text_view)
    protected TextView dateTextView;

    @Bind(R.id.message_text_view)
    protected TextView messageTextView;

    private String dateFormat;
    private String dateMessage;
    private String message;

    /**
     * Storing the strings as arguments, not in fields, is what lets the framework restore them
     * when it recreates the fragment.
     */
    public static PushsDialogMessageFragment newInstance(String dateMessage, String message)
    {
        Bundle args = new Bundle();
        args.putString(DATE_KEY, dateMessage);
        args.putString(MESSAGE_KEY, message);

        PushsDialogMessageFragment fragment = new PushsDialogMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PushsDialogMessageFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments both strings stay null, and the date parse in onViewCreated would then
        // fail.
        if (args != null)
        {
            dateMessage = args.getString(DATE_KEY);
            message = args.getString(MESSAGE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_pushs_dialog_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // One body font size is shared by the date and message labels, so both render at the same
        // size.
        final float size = ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("body");

        ConfigurationManager.sharedInstance().configureLabel(dateTextView,"pushPopup.title.text", size);
        ConfigurationManager.sharedInstance().configureLabel(messageTextView, "pushPopup.content.text", size);

        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("pushPopup.content.color"));

        // The format is looked up at view creation, so it follows the current localization each
        // time the page is built.
        dateFormat = LocalizationManager.sharedInstance().localizedString("globals.dateFormatShort");

        // The push date is given in seconds
        Date date = new Date();
        // Long.valueOf needs a plain integer string; anything else throws NumberFormatException.
        // For example, "90" becomes 90000 ms.
        date.setTime(Long.valueOf(dateMessage) * 1000);
        String dateString = DateUtils.convertDate(date, dateFormat);

        dateTextView.setText(dateString);
        messageTextView.setText(message);
    }

    @Override
    public void onDestroyView()
    {
        // Unbinds before the super call, so the destroyed view is no longer held through the bound
        // fields.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
