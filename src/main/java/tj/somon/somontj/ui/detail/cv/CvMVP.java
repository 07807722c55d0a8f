/*
 * Defines the contract for the screen that sends a CV in reply to an ad, with three roles. The
 * View shows progress, errors and the attached file, and exposes the form fields. The Presenter
 * reacts to lifecycle, file-picking and send events. The Model checks the ad and the attached file
 * and uploads everything. The Model's upload takes the values the View exposes through its getters
 * (text, email, phone, driving-licence flag and selected categories) plus an ad id and a file
 * reference, so the Presenter sits between the two.
 */
package tj.somon.somontj.ui.detail.cv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;



import tj.somon.somontj.ui.base.BasePresenter;

public interface CvMVP {

    interface View {

        void showProgress();

        void hideProgress();

        void showError(String message);

        void showNetworkError();

        void showAdInvalid();

        /**
         * Each per-field error method takes a list, so several messages can be shown for one
         * field, while the driving-licence error takes a single string.
         */
        void showTextErrors(List<String> errors);

        void showEmailErrors(List<String> errors);

        void showPhoneErrors(List<String> errors);

        void showFileErrors(List<String> errors);

        void showDrivingLicenseError(String error);

        void showAttachedFile(@NonNull Uri uri);

        void showAttachedFileInvalid();

        void showGetFileError();

        void setSubTitle(String title);

        void setCategoriesVisible(boolean visible);

        void setDrivingLicenseBlockVisible(boolean visible);

        void setDrivingLicenseCategories(@NonNull List<DrivingLicenseCategory> categories);

        void showFileExplorer();

        void onCvSent();

        void setEmail(String email);

        void setPhone(String phoneNumber);

        void setText(String text);

        String getText();

        String getEmail();

        String getPhone();

        boolean getHasDrivingLicense();

        void setHasDrivingLicense(boolean hasDrivingLicense);

        List<String> getSelectedCategories();
    }

    interface Presenter extends BasePresenter<View> {

        void onAttach();

        void onDetach();

        void onAttachCvFile();

        void onHasDrivingLicenseChanged(boolean hasLicense);

        /**
         * Takes an activity-result triple; the Intent is nullable, so implementations must handle
         * a result with no data.
         */
        void result(int requestCode, int resultCode, @Nullable Intent aData);

        void sendCv(int aAdId);

        /**
         * saveState and restoreState work as a pair over the same Bundle, so any value written in
         * one must be read back in the other.
         */
        void saveState(@NonNull Bundle aOutState);

        void clearCvFile();

        void restoreState(@NonNull Bundle aSavedInstanceState);
    }


    interface Model {

        String getAdTitle();

        MetaData getMetaData();

        boolean isAdValid();

        /**
         * File checks come in two separate steps, type validity and size, each taking the same
         * URI.
         */
        boolean isFileValid(Uri fileUri);

        boolean isFileSizeValid(Uri fileUri);

        /**
         * Returns a Single that emits the raw response body; the file arrives here as a String,
         * unlike the Uri held by storeUri, and hasDrivingLicense is boxed, so it may be null.
         */
        Single<ResponseBody> sendFile(int adId,
                                      String email,
                                      String phone,
                                      String text,
                                      String fileUri,
                                      Boolean hasDrivingLicense,
                                      List<String> drivingLicenseCategories);

        /**
         * getUri and storeUri keep the currently attached file between calls.
         */
        Uri getUri();

        void storeUri(Uri uri);
    }
}
