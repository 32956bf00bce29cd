/*
 * Shows a project inquiry form, fills it in from the logged-in user's profile, and submits it with
 * a chosen inquiry purpose. onCreate binds the views and reads projectId and projectName from the
 * intent. When the network is up, it loads the profile (only if logged in) and then the purpose
 * list, and the retry button repeats that same sequence. The inner TypeAdapter shows the purposes
 * and writes the tapped one's id into project_purposeid, the field that validation and submission
 * also read. Submitting checks the name and a ten-character contact, posts the inquiry, and on
 * success signals the dashboard handler and closes the screen.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectPurposeResponse;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;
import com.elvolor.reecosys.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddInquiryActivity extends BaseActivity implements View.OnClickListener {

    // Key sent with every API request
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Read from the intent in onCreate; the submit button refuses to send while it is empty.
     */
    String project_id = "";
    /**
     * Id of the selected purpose, as text. It is set to the first purpose when the list loads and
     * replaced on each row tap, and validation blocks submission while it is still empty.
     */
    String project_purposeid = "";
    /**
     * Sent unchanged as the unit argument of every inquiry; nothing in this class changes it.
     */
    String unit_id = "0";

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.inputName)
    TextInputLayout inputName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.inputContact)
    TextInputLayout inputContact;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.inputMessage)
    TextInputLayout inputMessage;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.rvType)
    RecyclerView rvType;

    private TypeAdapter projectTypeAdapter;
    private List<ProjectPurposeResponse.DataBean> listProjectType = new ArrayList<>();
    /**
     * Default heading text, which onCreate overwrites with the intent extra.
     */
    private String projectName = "Project Inquiry";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inquiry);

        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow setContentView so the binder finds the layout's views; every view field is
        // null before this line.
        ButterKnife.bind(activity);
        project_id = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        setupViews();
        // The profile request uses the session's user id, so it is made only when logged in; the
        // purpose list loads either way.
        if (sessionManager.isNetworkAvailable()) {
            if (sessionManager.isLoggedIn()) {
                getProfileDetails();
            }
            getProjectType();
        } else {
            // Offline, only the no-internet panel is shown, and nothing loads until llRetry is
            // tapped.
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void setupViews() {
        try {
            llBack.setOnClickListener(this);
            llRetry.setOnClickListener(this);
            txtSubmit.setOnClickListener(this);
            // An empty extra falls back to the default heading.
            if (projectName.equals("")) {
                tvTitle.setText(AppUtils.toDisplayCase("Project Inquiry"));
            } else {
                tvTitle.setText(AppUtils.toDisplayCase(projectName));
            }


            // Each edit text is paired with its TextInputLayout, the same layouts that isValid
            // sets errors on.
            AppUtils.removeError(edtName, inputName);
            AppUtils.removeError(edtEmail, inputEmail);
            AppUtils.removeError(edtContact, inputContact);
            AppUtils.removeError(edtMessage, inputMessage);
            FlowLayoutManager flowLayout = new FlowLayoutManager();
            // Auto-measure lets the list take its height from its laid-out rows, so it can size to
            // its content inside the form.
            flowLayout.setAutoMeasureEnabled(true);
            rvType.setLayoutManager(flowLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;
            // Retry repeats the exact load sequence of onCreate, including hiding the offline
            // panel once a request succeeds.
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    if (sessionManager.isLoggedIn()) {
                        getProfileDetails();
                    }
                    getProjectType();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txtSubmit:
                // A missing project id blocks submission before any field validation runs.
                if (project_id.equalsIgnoreCase("")) {
                    showSnackBar("No Project id found.");
                } else {
                    if (isValid()) {
                        // Fields are read at tap time in the order name, email, contact, message;
                        // addInquiry reorders them for the API call.
                        addInquiry(getStringFromEditText(edtName), getStringFromEditText(edtEmail), getStringFromEditText(edtContact), getStringFromEditText(edtMessage));

                    }
                }
                break;
        }
    }

    /**
     * Loads the purpose list, preselects its first entry and installs a fresh TypeAdapter. A
     * successful HTTP response hides the offline panel even when the body reports failure, and in
     * that case the previous list and adapter stay in place.
     */
    private void getProjectType() {
        loadingDialog.show();
        apiService.getProjectPurpose(API_KEY)
                .enqueue(new Callback<ProjectPurposeResponse>() {
                    @Override
                    public void onResponse(Call<ProjectPurposeResponse> call, Response<ProjectPurposeResponse> response) {
                        if (response.isSuccessful()) {
                            llNoInternet.setVisibility(View.GONE);
                            if (response.body().isSuccess()) {
                                listProjectType = response.body().getData();
                              // Selecting the first item and copying its id keeps the highlighted
                              // row and project_purposeid in step. For example, a list whose first
                              // id is 7 submits purpose "7" unless another row is tapped.
                              if (listProjectType.size()>0) {
                                  ProjectPurposeResponse.DataBean items = listProjectType.get(0);
                                  project_purposeid = String.valueOf(items.getId());
                                  items.setSelected(true);
                                  listProjectType.set(0, items);
                              }
                                projectTypeAdapter = new TypeAdapter(listProjectType);
                                rvType.setAdapter(projectTypeAdapter);
                            }
                        } else {
                            apiFailedSnackBar();
                        }
                        // Dismissed on both the HTTP-success and HTTP-error paths, and again in
                        // onFailure, so this request always closes the dialog it opened.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ProjectPurposeResponse> call, Throwable t) {
                        apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Fills in email, contact and name from the user's profile, and runs alongside getProjectType,
     * sharing the same loadingDialog.
     */
    private void getProfileDetails() {
        loadingDialog.show();
        apiService.getUserDetailsForUser(API_KEY, sessionManager.getUserId()).enqueue(new Callback<UserDetailsGetSet>() {
            @Override
            public void onResponse(Call<UserDetailsGetSet> call, Response<UserDetailsGetSet> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        edtEmail.setText(response.body().getData().getUser_email());
                        edtContact.setText(response.body().getData().getUser_contact());
                        edtName.setText(response.body().getData().getUser_name());
                        // Places the cursor after the last character of the name, for example at
                        // index 5 for a five-letter name.
                        edtName.setSelection(response.body().getData().getUser_name().length());

                    }
                    llNoInternet.setVisibility(View.GONE);
                } else {
                    AppUtils.apiFailedSnackBar(activity);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserDetailsGetSet> call, Throwable t) {
                loadingDialog.dismiss();
                AppUtils.apiFailedSnackBar(activity);
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows at a time. The
     * contact must be exactly ten characters after trimming: " 9876543210 " passes, while
     * "+919876543210" has 13 and fails.
     */
    private boolean isValid() {
        if (AppUtils.isEditTextEmpty(edtName)) {
            inputName.setError("Please enter your name");
            return false;
        } else if (AppUtils.isEditTextEmpty(edtContact)) {
            inputContact.setError("Please enter contact number");
            return false;
        } else if (edtContact.getText().toString().trim().length() != 10) {
            inputContact.setError("Please enter valid contact number");
            return false;
        } else if (project_purposeid.equals("")) {
            showToast("Please select inquiry purpose");
            return false;
        }
        return true;
    }


    private void addInquiry(String name, String email, String contact, String msg) {
        // Connectivity is checked again at submit time; when offline, a snackbar shows and no
        // request is sent.
        if (sessionManager.isNetworkAvailable()) {
            loadingDialog.show();
            // Arguments go in the API's order of project, purpose, user, unit, name, contact,
            // email and message, which differs from this method's parameter order.
            apiService.addProjectInquiry(API_KEY
                    , project_id
                    , project_purposeid
                    , sessionManager.getUserId()
                    , unit_id
                    , name
                    , contact
                    , email
                    , msg)
                    .enqueue(new Callback<ProjectInquiryGetSet>() {
                        @Override
                        public void onResponse(Call<ProjectInquiryGetSet> call, Response<ProjectInquiryGetSet> response) {
                            if (response.isSuccessful()) {
                                // The server's message is shown for any successful HTTP response,
                                // whether or not the inquiry was accepted, so the user sees a
                                // rejection's message too.
                                AppUtils.showSnackBar(response.body().getMessage(),activity);
                                if (response.body().isSuccess()) {

                                    showSnackBar(response.body().getMessage());
                                    // Notify the dashboard
                                    if (UserDashboardFragment.handler != null) {
                                        // Sent only when the dashboard's handler is set.
                                        // Message.obtain takes a message from the shared pool
                                        // instead of allocating a new one.
                                        Message m = Message.obtain();
                                        m.what = 100;
                                        UserDashboardFragment.handler.sendMessage(m);
                                    }
                                    // The screen closes only after a successful inquiry.
                                    activity.finish();
                                    AppUtils.finishActivityAnimation(activity);
                                }
                            } else {
                                AppUtils.apiFailedSnackBar(activity);
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ProjectInquiryGetSet> call, Throwable t) {
                            loadingDialog.dismiss();
                            AppUtils.apiFailedSnackBar(activity);
                        }
                    });
        } else {
            AppUtils.noInternetSnackBar(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen the same way as llBack before the base class handles the back press.
        activity.finish();
        AppUtils.finishActivityAnimation(activity);
        super.onBackPressed();
    }


    /**
     * Shows each purpose as a row and keeps at most one of them selected. It writes the activity's
     * project_purposeid directly, which is why it is an inner, non-static class.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<ProjectPurposeResponse.DataBean> listItem = new ArrayList<>();

        public TypeAdapter(List<ProjectPurposeResponse.DataBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TypeAdapter.ViewHolder holder, int position) {
            final ProjectPurposeResponse.DataBean items = listItem.get(position);

            // The highlight is drawn from the item's flag on every bind, so the selection survives
            // when views are recycled.
            holder.itemView.setSelected(items.isSelected());
            holder.tvOption.setText(items.getPurpose());
            // A new listener on each bind captures this position's item, so a recycled view always
            // reports the purpose it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    project_purposeid = String.valueOf(items.getId());
                    disSelectOther(items.getId());
                }
            });

        }

        /**
         * Marks each item whose id matches as selected and every other item as unselected. If ids
         * were duplicated, every matching item would end up selected.
         */
        private void disSelectOther(int id) {
            for (int i = 0; i < listItem.size(); i++) {
                ProjectPurposeResponse.DataBean items = listItem.get(i);
                if (items.getId() == id) {
                    items.setSelected(true);
                } else {
                    items.setSelected(false);
                }
                listItem.set(i, items);
            }
            // Rebinds every row so the previous highlight clears along with the new one appearing.
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return listItem.size();
        }


        /**
         * tvOption is filled in through the ViewHolder binding when the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(TypeAdapter.ViewHolder.this, itemView);
            }
        }
    }
}
