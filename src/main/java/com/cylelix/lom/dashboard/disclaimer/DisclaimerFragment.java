/*
 * Shows a fixed disclaimer as a list of content blocks loaded from a bundled JSON asset, on a
 * background color read from the shared ConfigurationManager. onCreateView inflates and binds the
 * layout, sets the color, then hands the blocks built by disclaimerBlocks to blocksList. Unlike
 * the text dashboard, it has no per-instance configuration and parses with the parser registered
 * under the name disclaimerParser instead of the shared one.
 */
package com.cylelix.lom.dashboard.disclaimer;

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

public class DisclaimerFragment extends Fragment{

    public static final String DisclaimerFragment_DASHBOARD_KEY = "disclaimer";
    public static final String DISCLAIMER_FILE = "data/disclaimer.json";

    @Bind(R.id.blocks_list) protected BlocksList blocksList;

    public static DisclaimerFragment newInstance()
    {
        DisclaimerFragment fragment = new DisclaimerFragment();

        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        ButterKnife.bind(this, view);

        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("disclaimer.background"));

        blocksList.configureWithBlocks(getActivity(), disclaimerBlocks(), 0);

        return view;
    }

    /**
     * Reads the asset as text, parses it as a JSON array converted to Java lists and maps, and
     * turns each element map into a BlockElement.
     */
    private List<BlockInterface> disclaimerBlocks()
    {
        List<BlockInterface> blocks = new ArrayList<BlockInterface>();

        try {
            String fileContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(
                    DISCLAIMER_FILE));
            ArrayList jsonObjects = (ArrayList) JSONUtils.jsonObjectToJavaObject(new JSONArray(fileContent));
            BlockElement block;
            MarkupParser parser = MarkupParserManager.registeredMarkupParser("disclaimerParser");
            for (Object o : jsonObjects) {
                block = BlockElement.blockElementFromMap((Map<String, Object>) o, parser);
                blocks.add(block);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return blocks;
    }


}
