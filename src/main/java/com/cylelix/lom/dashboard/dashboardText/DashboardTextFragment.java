/*
 * Shows a list of content blocks read from a JSON asset file, with an optional background color,
 * both taken from the public configuration map. onCreateView inflates the layout, binds
 * blocksList, applies the background and feeds the list built by dataBlocks. The two configuration
 * entries survive recreation: onSaveInstanceState writes them as strings and onCreate reads them
 * back when no configuration has been assigned.
 */
package com.cylelix.lom.dashboard.dashboardText;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressWarnings("unused")
public class DashboardTextFragment extends Fragment {

    public static final String DashboardFragment_DASHBOARD_KEY = "text";
    public static final String DATA_FILE_KEY = "file";
    public static final String BACKGROUND_KEY = "background";

    @Bind(R.id.blocks_list) protected BlocksList blocksList;

    /**
     * Must hold a DATA_FILE_KEY entry, and optionally BACKGROUND_KEY, before onCreateView runs;
     * only these two keys are saved and restored.
     */
    public Map<String, Object> configuration;

    public static DashboardTextFragment newInstance()
    {
        DashboardTextFragment fragment = new DashboardTextFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Restores only when nothing was assigned, so a configuration set by the caller takes
        // precedence; keys absent from the bundle are left out of the map.
        if (configuration == null && savedInstanceState != null) {
            configuration = new HashMap<>();
            for (String key : new String[]{BACKGROUND_KEY, DATA_FILE_KEY}) {
                if (savedInstanceState.getString(key) != null) {
                    configuration.put(key, savedInstanceState.getString(key));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (configuration != null) {
            for (String key : new String[]{BACKGROUND_KEY, DATA_FILE_KEY}) {
                Object value = configuration.get(key);
                if (value != null) {
                    // Values are stored via toString, so any non-string value comes back as a
                    // String after a restore.
                    outState.putString(key, value.toString());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_dashboard_text, container, false);
        ButterKnife.bind(this, view);

        if(configuration.get(BACKGROUND_KEY) != null) {
            view.setBackgroundColor(ColorUtils.representedColor(configuration.get(BACKGROUND_KEY).toString()));
        }

        blocksList.configureWithBlocks(getActivity(), dataBlocks(), 0);

        return view;
    }

    private List<BlockInterface> dataBlocks()
    {
        List<BlockInterface> blocks = new ArrayList<>();

        // Any failure, such as a missing file key, an unreadable asset, malformed JSON or an
        // element that is not a map, is caught and printed; blocks added before it stay, so the
        // list may be partial or empty.
        try {
            String fileContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(
                    configuration.get(DATA_FILE_KEY).toString()));
            ArrayList jsonObjects = (ArrayList) JSONUtils.jsonObjectToJavaObject(new JSONArray(fileContent));
            BlockElement block;
            MarkupParser parser = MarkupParserManager.sharedParser();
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
