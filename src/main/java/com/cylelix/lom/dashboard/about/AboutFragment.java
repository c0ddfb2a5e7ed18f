/*
 * Shows an about screen as a list of content blocks read from a JSON asset. onCreateView inflates
 * the layout, binds the blocks list through ButterKnife and paints the background from the
 * configuration manager. It then hands the list the blocks built by aboutBlocks. aboutBlocks reads
 * the file as an array of maps and turns each map into a block element, using the markup parser
 * registered as aboutParser.
 */
package com.cylelix.lom.dashboard.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AboutFragment extends Fragment
{

    public static final String ABOUT_FILE = "data/about.json";
    public static final String AboutFragment_DASHBOARD_KEY = "about";

    @Bind(R.id.blocks_list)
    protected BlocksList blocksList;


    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding has to come before the background and list calls below, because blocksList stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this, view);

        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("about.background"));

        blocksList.configureWithBlocks(getActivity(), aboutBlocks(), 0);

        return view;
    }

    private List<BlockInterface> aboutBlocks() {
        List<BlockInterface> blocks = new ArrayList<>();

        String fileContent;
        List<Map<String, Object>> loadedBlocks;

        try {
            fileContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(ABOUT_FILE));
            // The cast assumes the top level of the file is an array of JSON objects; any failure
            // to read, parse or cast is caught below.
            loadedBlocks = (ArrayList<Map<String, Object>>) JSONUtils.jsonObjectToJavaObject(new JSONArray(fileContent));

            MarkupParser parser = MarkupParserManager.registeredMarkupParser("aboutParser");

            for(Map<String, Object> map : loadedBlocks)
            {
                BlockElement block = BlockElement.blockElementFromMap(map, parser);
                blocks.add(block);
            }
        } catch (Exception e) { e.printStackTrace(); }

        return  blocks;
    }
}
