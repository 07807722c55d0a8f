// Part of the FishBun stand-in (com.sangcomz.fishbun), written for this project. Needs a manifest entry.
package com.sangcomz.fishbun;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Lets the user pick images with the system's chooser and returns at most max_count of them as
 * the "intent_path" uri list; fewer than min_count, or a cancel, gives RESULT_CANCELED.
 */
public class AlbumActivity extends BaseActivity {

    public static final String INTENT_PATH = "intent_path";

    private final ActivityResultLauncher<Intent> chooser =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                ArrayList<Uri> uris = new ArrayList<>();
                Intent data = result.getData();
                int max = getIntent().getIntExtra(FishBunCreator.EXTRA_MAX_COUNT, Integer.MAX_VALUE);
                if (data != null && data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    // The system chooser cannot cap the selection, so picks beyond the maximum are
                    // dropped here, whereas FishBun's own picker stops the user at the maximum.
                    for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) uris.add(clip.getItemAt(i).getUri());
                } else if (data != null && data.getData() != null && max > 0) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty() || uris.size() < getIntent().getIntExtra(FishBunCreator.EXTRA_MIN_COUNT, 1)) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_PATH, uris));
                }
                finish();
            });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(FishBunCreator.EXTRA_TITLE));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(FishBunCreator.EXTRA_MAX_COUNT, 1) > 1);
            chooser.launch(Intent.createChooser(pick, getTitle()));
        }
    }
}
