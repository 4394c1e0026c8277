// Stand-in for the media picker library com.quexin.pickmedialib (not served): opens the picker screen for a result.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.MediaPickerActivity;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.model.MediaPickerResult;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    private MediaPickerParameter parameter = new MediaPickerParameter();

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        parameter = input;
        return new Intent(context, MediaPickerActivity.class).putExtra(MediaPickerActivity.PARAMETER, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = resultCode == Activity.RESULT_OK && intent != null
                ? (ArrayList<MediaModel>) intent.getSerializableExtra(MediaPickerActivity.PICKED) : null;
        return new MediaPickerResult(parameter.getRequestCode(), parameter.getType(), picked);
    }
}
