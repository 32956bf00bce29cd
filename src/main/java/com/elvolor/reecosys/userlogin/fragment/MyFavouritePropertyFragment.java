/*
 * Shows the logged-in user's favourite projects in a list fetched from the server, and lets each
 * row open details, share, send an inquiry or remove the favourite. onCreateView binds the views
 * and wires the login and retry buttons. It then loads the list only when a user is logged in and
 * the network is up; otherwise it shows the login or no-internet panel. A public static Handler
 * lets other classes post integer-coded messages that remove a row, reload without the dialog, or
 * re-check login and reload; onDestroy detaches it. After each load the fragment's listProject and
 * the adapter hold the same list object, so a removal through either is seen by both.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.userlogin.activity.AddInquiryActivity;
import com.elvolor.reecosys.userlogin.model.ProjectListGetSetForUser;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.SessionManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFavouritePropertyFragment extends Fragment
{
    private View rootView;
    /**
     * Set in onCreateView to the latest instance's handler. Other classes post to it while it is
     * non-null. It becomes null when the instance that set it is destroyed.
     */
    public static Handler handler;
    /**
     * Records which handler this instance created. onDestroy uses it to clear the static field
     * only when no newer instance has replaced it.
     */
    private Handler ownHandler;
    /**
     * Null until the first successful load. Each load replaces it with a new adapter over the
     * fresh list, which is why code that uses it checks for null first.
     */
    private ProjectAdapter projectAdapter;

    @BindView(R.id.rvProjectList)
    RecyclerView rvProjectList;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llBroker)
    LinearLayout llBroker;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;

    // Favourite Projects.
    private List<ProjectListGetSetForUser.DataGetSet> listProject = new ArrayList<>();

    // Activity.
    public Activity activity;

    // Session Manager.
    public SessionManager sessionManager;

    // Dialog.
    public Dialog loadingDialog;

    // API Services.
    public ApiInterface apiService;

    /**
     * Time of the last accepted row tap, from SystemClock.elapsedRealtime. It is shared by all
     * rows, so two taps within one second, even on different rows, open only one details screen.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_my_fav_project, container, false);

        // Activity.
        activity = getActivity();

        // Session Manager.
        sessionManager = new SessionManager(activity);

        // Loading Dialog.
        loadingDialog = AppUtils.loadingDialog(activity);

        // API Services.
        apiService = ApiClient.getClient().create(ApiInterface.class);

        // Initialise ButterKnife.
        ButterKnife.bind(this, rootView);

        // Calling Methods.
        setupViews(rootView);
        // setupViews and these listeners use the fields filled by ButterKnife.bind, so both must
        // run after the bind call.
        onClicks();

        // Only a logged-in user has favourites. Otherwise just the login panel is shown and no
        // request is made.
        if (sessionManager.isLoggedIn())
        {
            llNoLogin.setVisibility(View.GONE);
            if (sessionManager.isNetworkAvailable())
            {
                // NO Internet View.
                llNoInternet.setVisibility(View.GONE);

                // Method To Call Project List API.
                getProjectList(true);
            } else
            {
                // NO Internet View.
                llNoInternet.setVisibility(View.VISIBLE);
            }
        } else
        {
            llNoLogin.setVisibility(View.VISIBLE);
        }

        // The handler is created in onCreateView on the main thread, so its messages are handled
        // there and can touch views directly. Each branch below checks msg.what independently, and
        // the arg fields carry project ids.
        handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                try
                {
                    // Code 100 removes the row whose project id is in arg2. arg1 is only logged.
                    if (msg.what == 100)
                    {
                        int isFavCount = msg.arg1;
                        int projectId = msg.arg2;
                        Log.e("** isFavCount", String.valueOf(isFavCount) + " productId ==" + projectId);
                        // Only the first row with a matching id is removed. The loop then stops,
                        // because carrying on after remove(i) would skip the element that slides
                        // into index i.
                        for (int i = 0; i < listProject.size(); i++)
                        {
                            int id = listProject.get(i).getId();
                            if (id == projectId)
                            {
                                listProject.remove(i);
                                if (projectAdapter != null)
                                {
                                    projectAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                        // The empty panel is shown once the last row is gone. It is never hidden
                        // here, since a removal cannot make the list non-empty.
                        if (listProject.size() == 0)
                        {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    // Code 111 reloads without the loading dialog, so the refresh does not block
                    // the screen.
                    if (msg.what == 111)
                    {
                        if (sessionManager.isNetworkAvailable())
                        {
                            // No Internet View Visibility.
                            llNoInternet.setVisibility(View.GONE);

                            // Method To Call Project List API.
                            getProjectList(false);
                        } else
                        {
                            // No Internet View Visibility.
                            llNoInternet.setVisibility(View.VISIBLE);
                        }
                    }

                    // Code 222 removes a row the same way as 100, but reads the project id from
                    // arg1 instead of arg2.
                    if (msg.what == 222)
                    {
                        int projectId = msg.arg1;
                        Log.e("** productId", String.valueOf(projectId));
                        for (int i = 0; i < listProject.size(); i++)
                        {
                            int id = listProject.get(i).getId();
                            if (id == projectId)
                            {
                                listProject.remove(i);
                                if (projectAdapter != null)
                                {
                                    projectAdapter.notifyDataSetChanged();
                                }
                                break;
                            }
                        }
                        if (listProject.size() == 0)
                        {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    // Code 102 repeats the login and network checks of onCreateView. A change in
                    // login state since creation is picked up, and the list is reloaded with the
                    // dialog.
                    if (msg.what == 102)
                    {
                        if (sessionManager.isLoggedIn())
                        {
                            llNoLogin.setVisibility(View.GONE);
                            if (sessionManager.isNetworkAvailable())
                            {
                                // NO Internet View.
                                llNoInternet.setVisibility(View.GONE);

                                // Method To Call Project List API.
                                getProjectList(true);
                            } else
                            {
                                // NO Internet View.
                                llNoInternet.setVisibility(View.VISIBLE);
                            }
                        } else
                        {
                            llNoLogin.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex)
                {
                    // Any exception from these view updates is printed and dropped, so one bad
                    // message does not crash the screen.
                    ex.printStackTrace();
                }
                return false;
            }
        });
        // Kept so onDestroy can tell whether the static field still points at this instance's
        // handler.
        ownHandler = handler;
        return rootView;
    }

    /**
     * The list is vertical, and the empty panel's text is set here because its layout is shared.
     */
    private void setupViews(View view)
    {
        // Project List.
        rvProjectList.setLayoutManager(new LinearLayoutManager(activity));

        // No Data Text.
        tvNoData.setText("No Favourite Property Found.");
    }

    private void onClicks()
    {
        // Both login buttons open the same mobile login screen and differ only in the
        // LoginUserType extra, "User" or "Broker".
        llUser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, MobileActivityNew.class);
                intent.putExtra("LoginUserType", "User");
                activity.startActivity(intent);
                AppUtils.startActivityAnimation(activity);
            }
        });

        llBroker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, MobileActivityNew.class);
                intent.putExtra("LoginUserType", "Broker");
                activity.startActivity(intent);
                AppUtils.startActivityAnimation(activity);
            }
        });

        // Retry reruns the network check and reloads with the dialog, hiding the no-internet panel
        // only when the network is back.
        llRetry.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (sessionManager.isNetworkAvailable())
                {
                    // No Internet View Visibility.
                    llNoInternet.setVisibility(View.GONE);

                    // Get The Project List From APIs.
                    getProjectList(true);
                } else
                {
                    // No Internet View Visibility.
                    llNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AppUtils.showUserSelectionDialog(activity);
            }
        });
    }

    /**
     * Fetches the full favourites list for the session's user and replaces both listProject and
     * the adapter. loading decides whether the blocking dialog is shown. The dialog is dismissed
     * on every response and on failure, which does nothing when it was never shown. Without
     * network only a snackbar appears, and the current list stays.
     */
    private void getProjectList(boolean loading)
    {
        if (sessionManager.isNetworkAvailable())
        {
            if (loading)
            {
                loadingDialog.show();
            }
            apiService.getAllFavouriteProjectListing("YOUR_API_KEY", sessionManager.getUserId()).enqueue(new Callback<ProjectListGetSetForUser>()
            {
                @Override
                public void onResponse(Call<ProjectListGetSetForUser> call, Response<ProjectListGetSetForUser> response)
                {
                    if (response.isSuccessful())
                    {
                        if (response.body().isSuccess())
                        {
                            listProject = new ArrayList<>();
                            // The server's list itself becomes listProject and is handed to the
                            // new adapter without a copy. Later removals from listProject
                            // therefore change the adapter's data too.
                            listProject = response.body().getData();
                            // An empty result still gets a new adapter, so rows from an earlier
                            // load are cleared, and the empty panel is shown.
                            if (listProject.size() > 0)
                            {
                                llNoData.setVisibility(View.GONE);
                                projectAdapter = new ProjectAdapter(listProject);
                                rvProjectList.setAdapter(projectAdapter);
                            } else
                            {
                                llNoData.setVisibility(View.VISIBLE);
                                projectAdapter = new ProjectAdapter(listProject);
                                rvProjectList.setAdapter(projectAdapter);
                            }
                        } else
                        {
                            // When the body reports failure, the previous adapter and its rows
                            // stay in place and only the empty panel is shown.
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else
                    {
                        AppUtils.apiFailedSnackBar(activity);
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProjectListGetSetForUser> call, Throwable t)
                {
                    loadingDialog.dismiss();
                    AppUtils.apiFailedSnackBar(activity);
                }
            });
        } else
        {
            AppUtils.noInternetSnackBar(activity);
        }
    }

    /**
     * Asks the server to remove one favourite. Only after the server confirms does it drop the row
     * locally and tell the user project list through its static handler. The row is removed by
     * object rather than by index, so the right row goes even if others were removed in between.
     */
    private void deleteFavouriteProject(ProjectListGetSetForUser.DataGetSet dataGetSet, int pos)
    {
        apiService.deleteFavouriteProject("YOUR_API_KEY", String.valueOf(dataGetSet.getId()), sessionManager.getUserId()).enqueue(new Callback<CommonResponse>()
        {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isSuccess())
                    {
                        // Removal relies on the list's equals check; for an object taken from this
                        // list, the same instance matches.
                        listProject.remove(dataGetSet);

                        // The empty panel is hidden or shown to match what is left, and the
                        // adapter is refreshed in both cases.
                        if (listProject.size() > 0)
                        {
                            // GONE LAYOUT.
                            llNoData.setVisibility(View.GONE);
                            // Notify Data.
                            projectAdapter.notifyDataSetChanged();
                        } else
                        {
                            llNoData.setVisibility(View.VISIBLE);
                            if (projectAdapter != null)
                            {
                                projectAdapter.notifyDataSetChanged();
                            }
                        }

                        // Notify The Project List To Refresh.
                        if (ProjectFragmentForUser.handler != null)
                        {
                            // The message uses code 100 with the project id in arg2 and 0 in arg1,
                            // the same layout this fragment's own handler reads for code 100.
                            Message msg = Message.obtain();
                            msg.what = 100;
                            msg.arg1 = 0;
                            msg.arg2 = dataGetSet.getId();
                            ProjectFragmentForUser.handler.sendMessage(msg);
                        }
                    } else
                    {
                        AppUtils.apiFailedSnackBar(activity);
                    }
                } else
                {
                    AppUtils.apiFailedSnackBar(activity);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t)
            {
                AppUtils.apiFailedSnackBar(activity);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // Pending messages are dropped. The static handler is cleared only if it is still this
        // instance's, so destroying an older instance cannot detach a newer one.
        if (ownHandler != null)
        {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler)
            {
                handler = null;
            }
            ownHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Renders project rows from the list it is given, without copying it. Changes the fragment
     * makes to that list show after a notify call.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder>
    {
        List<ProjectListGetSetForUser.DataGetSet> mList = new ArrayList<>();
        public ProjectAdapter(List<ProjectListGetSetForUser.DataGetSet> mList)
        {
            this.mList = mList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params are resolved.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_projectlist_user, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position)
        {
            // Holders are recycled, so every view below has its visibility and content set on both
            // branches; otherwise values from an earlier row would stay.
            ProjectListGetSetForUser.DataGetSet dataGetSet = mList.get(position);

            // Address.
            if (dataGetSet.getArea().length() == 0 && dataGetSet.getCity().length() == 0)
            {
                // Area and city are joined with a comma when both are non-empty, for example
                // "North" and "Central" give "North, Central". Either one alone is shown as is,
                // and the view is hidden when both are empty. These getters are expected to be
                // non-null, since only their length is checked.
                holder.txtAddress.setVisibility(View.GONE);
            } else if (dataGetSet.getArea().length() > 0 && dataGetSet.getCity().length() > 0)
            {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(dataGetSet.getArea() + ", " + dataGetSet.getCity());
            } else if (dataGetSet.getArea().length() > 0)
            {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(dataGetSet.getArea());
            } else if (dataGetSet.getCity().length() > 0)
            {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(dataGetSet.getCity());
            } else
            {
                holder.txtAddress.setVisibility(View.GONE);
            }

            // Name.
            if (dataGetSet.getName().length() > 0)
            {
                holder.txtName.setVisibility(View.VISIBLE);
                // The name is passed through AppUtils.toDisplayCase before display.
                holder.txtName.setText(AppUtils.toDisplayCase(dataGetSet.getName()));
            } else
            {
                holder.txtName.setVisibility(View.GONE);
            }

            // Developer Name.
            if (dataGetSet.getDeveloper_name().length() > 0)
            {
                holder.txtDeveloperName.setVisibility(View.GONE);
                holder.txtDeveloperName.setText("By " + dataGetSet.getDeveloper_name());
            } else
            {
                holder.txtDeveloperName.setVisibility(View.GONE);
            }

            // Project Floors.
            if (dataGetSet.getTotal_floors() > 0)
            {
                holder.txtFloors.setVisibility(View.GONE);
                holder.txtFloors.setText(String.valueOf(dataGetSet.getTotal_floors()) + " Floors");
            } else
            {
                holder.txtFloors.setVisibility(View.GONE);
            }

            // Price.
            if (dataGetSet.getStarting_price() != null && dataGetSet.getStarting_price().length() > 0)
            {
                // With a starting price, the request-price link is hidden and the price is shown.
                // The text is the rupee string, then the value from convertToTwoDecimalValue, then
                // " Onwards". Without a price only the link is shown, so exactly one of the two is
                // visible.
                holder.tvRequestPrice.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(activity.getResources().getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(dataGetSet.getStarting_price()) + " Onwards");
            } else
            {
                holder.txtPrice.setVisibility(View.GONE);
                holder.tvRequestPrice.setVisibility(View.VISIBLE);
            }

            // Project Status.
            if (dataGetSet.getStatus_id() == 1)
            {
                // Status id 1 shows the project status text, or hides the view when that text is
                // empty.
                if (dataGetSet.getProject_status().length() > 0)
                {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText(dataGetSet.getProject_status());
                } else
                {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            } else if (dataGetSet.getStatus_id() != 1 && (dataGetSet.getPossession_timeid() == 7 || dataGetSet.getPossession_timeid() == 0))
            {
                // For any other status id, possession time id 7 or 0 also shows the project status
                // text.
                if (dataGetSet.getProject_status().length() > 0)
                {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText(dataGetSet.getProject_status());
                } else
                {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            } else if (dataGetSet.getStatus_id() != 1 && (dataGetSet.getPossession_timeid() != 7 || dataGetSet.getPossession_timeid() != 0))
            {
                // Possession Date.
                if (dataGetSet.getPossesion_month().length() > 0 && dataGetSet.getPossesion_year().length() > 0)
                {
                    // Otherwise the possession month is shortened from its full name to three
                    // letters and followed by the year. For example, "March" gives "Possession :
                    // Mar " then the year string. If either part is empty, the view is hidden.
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText("Possession : " + AppUtils.universalDateConvert(dataGetSet.getPossesion_month(), "MMMM", "MMM") + " " + dataGetSet.getPossesion_year());
                } else
                {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            }

            // Created Date.
            if (dataGetSet.getCreated_date().length() > 0)
            {
                holder.txtDate.setVisibility(View.GONE);
                // The created date is reformatted from the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS" to
                // "dd MMM yyyy".
                holder.txtDate.setText(AppUtils.universalDateConvert(dataGetSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
            } else
            {
                holder.txtDate.setVisibility(View.GONE);
            }

            // Favourite.
            holder.imgFav.setImageResource(R.drawable.ic_bookmark_selected);
            // Every row on this screen is a favourite, so the bookmark is drawn selected with
            // black text.
            holder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.black));

            // Image.
            if (dataGetSet.getProject_image() != null && dataGetSet.getProject_image().length() > 0)
            {
                // The placeholder colour shows until Picasso finishes loading the image into the
                // recycled view.
                Picasso.get().load(dataGetSet.getProject_image()).placeholder(R.color.bg_img).into(holder.imgProject);
            } else
            {
                // Cancelling first stops a load started for this holder's previous row from later
                // overwriting the placeholder.
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageResource(R.color.bg_img);
            }

            // Sqft Area.
            if (dataGetSet.getSqft_area() != null && !dataGetSet.getSqft_area().equals(""))
            {
                // Area and type are shown only when non-null and not equal to the empty string,
                // with " Sq.ft" added after the area.
                holder.txtSqft.setVisibility(View.VISIBLE);
                holder.txtSqft.setText(dataGetSet.getSqft_area() + " Sq.ft");
            } else
            {
                holder.txtSqft.setVisibility(View.GONE);
            }

            // Project Type.
            if (dataGetSet.getProjectypes() != null && !dataGetSet.getProjectypes().equals(""))
            {
                holder.txtType.setVisibility(View.VISIBLE);
                holder.txtType.setText(dataGetSet.getProjectypes());
            } else
            {
                holder.txtType.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Example: a tap 600 ms after the last accepted one (600 < 1000) is
                        // ignored. A tap 1000 ms or more later opens the details screen and
                        // becomes the new reference time.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                        {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // Project Details Activity.
                        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                        // The id is sent as a String, together with the name, to the details
                        // screen.
                        intent.putExtra("projectId", String.valueOf(dataGetSet.getId()));
                        intent.putExtra("projectName", dataGetSet.getName());
                        activity.startActivity(intent);
                        AppUtils.startActivityAnimation(activity);
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            holder.llFav.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Tapping the bookmark removes the favourite, but only after the login and
                        // network checks. Otherwise a snackbar explains why nothing happened.
                        if (sessionManager.isLoggedIn())
                        {
                            if (sessionManager.isNetworkAvailable())
                            {
                                // Delete Favourite Project.
                                deleteFavouriteProject(dataGetSet, position);
                            } else
                            {
                                AppUtils.noInternetSnackBar(activity);
                            }
                        } else
                        {
                            AppUtils.showSnackBar("Please Login to Favourite Project.", activity);
                        }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            holder.llShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Shares the project's link through AppUtils. Any exception is printed so
                        // that a failed share does not crash the list.
                        AppUtils.share(dataGetSet.getProjectlink(), activity);
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });

            // Send Inquiry.
            holder.llInquiry.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The inquiry screen receives the same id and name extras as the details
                    // screen.
                    Intent intent = new Intent(activity, AddInquiryActivity.class);
                    intent.putExtra("projectId", String.valueOf(dataGetSet.getId()));
                    intent.putExtra("projectName", dataGetSet.getName());
                    activity.startActivity(intent);
                    AppUtils.startActivityAnimation(activity);
                }
            });

            // Request For Price.
            holder.tvRequestPrice.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Request-for-price opens the same inquiry screen with the same extras as the
                    // inquiry button.
                    Intent intent = new Intent(activity, AddInquiryActivity.class);
                    intent.putExtra("projectId", String.valueOf(dataGetSet.getId()));
                    intent.putExtra("projectName", dataGetSet.getName());
                    activity.startActivity(intent);
                    AppUtils.startActivityAnimation(activity);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // The count follows the shared list, so a removal followed by notifyDataSetChanged
            // shrinks the list at once.
            return mList.size();
        }

        public void updateList(int position)
        {
            // Rebinds only the given position from the current list data.
            notifyItemChanged(position);
        }

        /**
         * ButterKnife.bind fills the annotated fields from the row through the matching binding
         * class. Every id used here must therefore exist in rowview_projectlist_user.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtDeveloperName)
            TextView txtDeveloperName;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.txtFloors)
            TextView txtFloors;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.imgFav)
            ImageView imgFav;
            @BindView(R.id.imgShare)
            ImageView imgShare;
            @BindView(R.id.tvFav)
            TextView tvFav;
            @BindView(R.id.llFav)
            LinearLayout llFav;
            @BindView(R.id.llShare)
            LinearLayout llShare;
            @BindView(R.id.llInquiry)
            LinearLayout llInquiry;
            @BindView(R.id.txtSqft)
            TextView txtSqft;
            @BindView(R.id.txtType)
            TextView txtType;
            @BindView(R.id.tvRequestPrice)
            TextView tvRequestPrice;

            public ViewHolder(View itemView)
            {
                super(itemView);
                // Binding in the constructor means each holder looks up its views once, and
                // onBindViewHolder only sets their contents.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
