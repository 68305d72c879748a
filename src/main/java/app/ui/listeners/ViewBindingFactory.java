/*
 * Creates, on demand, the view-binding object for one of several screens. invoke switches on
 * screenId, casts the stored activity to the activity class of that screen, inflates the screen's
 * layout with no parent, then looks up each required child view by id in a fixed order. Every
 * lookup sits inside the null check of the one before it, so a binding constructor runs only when
 * all required views exist; otherwise control falls out of the nest to a throw that names the
 * missing id. Case 7 does the same work through createSettingsBinding, and any screenId other than
 * 0 to 8 builds the customization screen. The two final fields, set once by the constructor, are
 * the only state. Nothing is cached, so each invoke inflates and binds a new view tree.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.d_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import cz.telvolin.base.activities.CustomizationActivity;
import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyFloatingActionButton;
import cz.telvolin.base.views.MyMaterialSwitch;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MySearchMenu;
import cz.telvolin.base.views.MyTextView;
import cz.telvolin.base.views.MyViewPager;
import cz.telvolin.phone.R;
import cz.telvolin.phone.activities.AboutActivity;
import cz.telvolin.phone.activities.CallActivity;
import cz.telvolin.phone.activities.DialpadActivity;
import cz.telvolin.phone.activities.EditLocalContactActivity;
import cz.telvolin.phone.activities.MainActivity;
import cz.telvolin.phone.activities.ManageBlockedNumbersActivity;
import cz.telvolin.phone.activities.ManageSpeedDialActivity;
import cz.telvolin.phone.activities.SettingsActivity;

import app.activities.BaseActivity;
import app.binding.AboutBinding;
import app.binding.BlockedNumbersBinding;
import app.binding.CoordinatorListBinding;
import app.binding.DialpadBinding;
import app.binding.DialpadKeysBinding;
import app.binding.FormBinding;
import app.binding.LinearRecyclerBinding;
import app.binding.MainBinding;
import app.binding.MainScreenBinding;
import app.binding.SettingsBinding;
import app.binding.ShapeStateHolder;
import app.binding.SingleEditBinding;
import kotlin.jvm.functions.Function0;
import app.ui2.SettingsScreenBinding;

/**
 * Inflates the view binding of the screen selected by {@link #screenId}.
 */
public final class ViewBindingFactory implements Function0 {
	/**
	 * Chooses the branch of invoke. Except in branch 8, it also fixes which activity subclass
	 * activity is cast to, so the two constructor arguments must agree: screenId 4 paired with a
	 * SettingsActivity, for example, throws ClassCastException at the cast before any layout is
	 * inflated. Negative values and values above 8 all go to the customization branch.
	 */
	public final int screenId;
	/**
	 * Stored with the static type Activity. Each branch casts it back to the class its screen
	 * expects, while branch 8 only calls getLayoutInflater on it and so accepts any Activity. The
	 * factory keeps this reference for as long as the factory itself is reachable.
	 */
	public final Activity activity;

	/**
	 * The BaseActivity is kept as a plain Activity. screenId is not checked here; a value
	 * outside 0..8 only takes effect at createBinding, where it selects the customization screen.
	 */
	public ViewBindingFactory(BaseActivity activityContext, int screenId) {
		this.screenId = screenId;
		// Neither argument is validated. A null activity passes every cast, because casting null
		// always succeeds in Java, and fails only when invoke calls getLayoutInflater on it, as a
		// NullPointerException.
		this.activity = activityContext;
	}

	/**
	 * Implements the raw Function0, so the result is typed Object and the caller must cast it to
	 * the binding class that matches screenId, such as AboutBinding for 0, MainScreenBinding for 1
	 * or MainBinding for 4. Each call inflates and binds a new tree, so two calls return two
	 * unrelated bindings whose views are distinct objects.
	 */
	@Override
	public final Object invoke() {
		// Each case maps one screenId to one layout and one binding class: 0 about, 1 call, 2
		// dialpad, 3 contact form, 4 main, 5 blocked numbers, 6 speed dial, 7 settings, 8 grouped
		// calls dialog, and anything else customization. Every branch ends in a return or a throw,
		// so no case falls through into the next.
		switch (screenId) {
			case 0: {
				// The cast runs before inflation, so an activity that is not an AboutActivity
				// throws ClassCastException here without building any views.
				LayoutInflater inflater = ((AboutActivity) activity).getLayoutInflater();

				// A null root with attachToRoot false returns the layout's own root view, detached
				// from any window. That root becomes the binding's root, and attaching it, for
				// example through setContentView, is left to whoever receives the binding.
				View parent = inflater.inflate(R.layout.activity_about, null, false);
				// id is assigned just before each lookup and left untouched after a success, so
				// when any null check fails it still holds the id that was not found. The throw at
				// the bottom of this branch reads it for the message, which is why each assignment
				// must stay directly paired with its lookup.
				int id;

				id = R.id.about_appbar;
				// The code treats a null result as a missing view: control skips every later
				// lookup and lands on the throw at the end of the branch with id equal to
				// R.id.about_appbar.
				final MyAppBarLayout aboutAppbar = (MyAppBarLayout) d_2.l(parent, id);
				if (aboutAppbar != null) {

					// The root cast sits inside the first null check, so for a layout whose root
					// is not a CoordinatorLayout the app bar is still checked first, and only a
					// present app bar leads to a ClassCastException at this line.
					final CoordinatorLayout rootView = (CoordinatorLayout) parent;

					id = R.id.about_donate_holder;
					final RelativeLayout aboutDonateHolder = (RelativeLayout) d_2.l(parent, id);
					if (aboutDonateHolder != null) {

						id = R.id.about_donate_icon;
						// Icon views are required like every other id in this chain; if
						// about_donate_icon is absent, id stays R.id.about_donate_icon and the
						// exception names it.
						TextView aboutDonateIcon = (TextView) d_2.l(parent, id);
						if (aboutDonateIcon != null) {

							id = R.id.about_donate_label;
							final MyTextView aboutDonateLabel = (MyTextView) d_2.l(parent, id);
							if (aboutDonateLabel != null) {

								id = R.id.about_donate_value;
								final MyTextView aboutDonateValue = (MyTextView) d_2.l(parent, id);
								if (aboutDonateValue != null) {

									id = R.id.about_email_holder;
									final RelativeLayout aboutEmailHolder = (RelativeLayout) d_2.l(parent, id);
									if (aboutEmailHolder != null) {

										id = R.id.about_email_icon;
										TextView aboutEmailIcon = (TextView) d_2.l(parent, id);
										if (aboutEmailIcon != null) {

											id = R.id.about_email_label;
											final MyTextView aboutEmailLabel = (MyTextView) d_2.l(parent, id);
											if (aboutEmailLabel != null) {

												id = R.id.about_email_value;
												final MyTextView aboutEmailValue = (MyTextView) d_2.l(parent, id);
												if (aboutEmailValue != null) {

													id = R.id.about_history_holder;
													final RelativeLayout aboutHistoryHolder = (RelativeLayout) d_2.l(parent, id);
													if (aboutHistoryHolder != null) {

														id = R.id.about_history_icon;
														TextView aboutHistoryIcon = (TextView) d_2.l(parent, id);
														if (aboutHistoryIcon != null) {

															id = R.id.about_history_label;
															final MyTextView aboutHistoryLabel = (MyTextView) d_2.l(parent, id);
															if (aboutHistoryLabel != null) {

																id = R.id.about_history_value;
																final MyTextView aboutHistoryValue = (MyTextView) d_2.l(parent, id);
																if (aboutHistoryValue != null) {

																	id = R.id.about_holder;
																	final LinearLayout aboutHolder = (LinearLayout) d_2.l(parent, id);
																	if (aboutHolder != null) {

																		id = R.id.about_home_holder;
																		final RelativeLayout aboutHomeHolder = (RelativeLayout) d_2.l(parent, id);
																		if (aboutHomeHolder != null) {

																			id = R.id.about_home_icon;
																			TextView aboutHomeIcon = (TextView) d_2.l(parent, id);
																			if (aboutHomeIcon != null) {

																				id = R.id.about_home_label;
																				final MyTextView aboutHomeLabel = (MyTextView) d_2.l(parent, id);
																				if (aboutHomeLabel != null) {

																					id = R.id.about_home_value;
																					final MyTextView aboutHomeValue = (MyTextView) d_2.l(parent, id);
																					if (aboutHomeValue != null) {

																						id = R.id.about_license_holder;
																						final RelativeLayout aboutLicenseHolder = (RelativeLayout) d_2.l(parent, id);
																						if (aboutLicenseHolder != null) {

																							id = R.id.about_license_icon;
																							TextView aboutLicenseIcon = (TextView) d_2.l(parent, id);
																							if (aboutLicenseIcon != null) {

																								id = R.id.about_license_label;
																								final MyTextView aboutLicenseLabel = (MyTextView) d_2.l(parent, id);
																								if (aboutLicenseLabel != null) {

																									id = R.id.about_license_value;
																									final MyTextView aboutLicenseValue = (MyTextView) d_2.l(parent, id);
																									if (aboutLicenseValue != null) {

																										id = R.id.about_nested_scrollview;
																										final NestedScrollView aboutNestedScrollview = (NestedScrollView) d_2.l(parent, id);
																										if (aboutNestedScrollview != null) {

																											id = R.id.about_privacy_holder;
																											final RelativeLayout aboutPrivacyHolder = (RelativeLayout) d_2.l(parent, id);
																											if (aboutPrivacyHolder != null) {

																												id = R.id.about_privacy_icon;
																												TextView aboutPrivacyIcon = (TextView) d_2.l(parent, id);
																												if (aboutPrivacyIcon != null) {

																													id = R.id.about_privacy_label;
																													final MyTextView aboutPrivacyLabel = (MyTextView) d_2.l(parent, id);
																													if (aboutPrivacyLabel != null) {

																														id = R.id.about_privacy_value;
																														final MyTextView aboutPrivacyValue = (MyTextView) d_2.l(parent, id);
																														if (aboutPrivacyValue != null) {

																															id = R.id.about_source_holder;
																															final RelativeLayout aboutSourceHolder = (RelativeLayout) d_2.l(parent, id);
																															if (aboutSourceHolder != null) {

																																id = R.id.about_source_icon;
																																TextView aboutSourceIcon = (TextView) d_2.l(parent, id);
																																if (aboutSourceIcon != null) {

																																	id = R.id.about_source_label;
																																	final MyTextView aboutSourceLabel = (MyTextView) d_2.l(parent, id);
																																	if (aboutSourceLabel != null) {

																																		id = R.id.about_source_value;
																																		final MyTextView aboutSourceValue = (MyTextView) d_2.l(parent, id);
																																		if (aboutSourceValue != null) {

																																			id = R.id.about_toolbar;
																																			MaterialToolbar aboutToolbar = (MaterialToolbar) d_2.l(parent, id);
																																			if (aboutToolbar != null) {

																																				id = R.id.about_version_holder;
																																				final RelativeLayout aboutVersionHolder = (RelativeLayout) d_2.l(parent, id);
																																				if (aboutVersionHolder != null) {

																																					id = R.id.about_version_icon;
																																					TextView aboutVersionIcon = (TextView) d_2.l(parent, id);
																																					if (aboutVersionIcon != null) {

																																						id = R.id.about_version_label;
																																						final MyTextView aboutVersionLabel = (MyTextView) d_2.l(parent, id);
																																						if (aboutVersionLabel != null) {

																																							id = R.id.about_version_value;
																																							final MyTextView aboutVersionValue = (MyTextView) d_2.l(parent, id);
																																							if (aboutVersionValue != null) {

																																								// Arguments follow AboutBinding's parameter order
																																								// with the root first. The lookup order above only
																																								// decides which missing view is reported when
																																								// several are absent at once; it does not affect
																																								// what is returned when all are present.
																																								return new AboutBinding(rootView, aboutAppbar, aboutDonateHolder, aboutDonateLabel, aboutDonateValue, aboutEmailHolder, aboutEmailLabel, aboutEmailValue, aboutHistoryHolder, aboutHistoryLabel, aboutHistoryValue, aboutHolder, aboutHomeHolder, aboutHomeLabel, aboutHomeValue, aboutLicenseHolder, aboutLicenseLabel, aboutLicenseValue, aboutNestedScrollview, aboutPrivacyHolder, aboutPrivacyLabel, aboutPrivacyValue, aboutSourceHolder, aboutSourceLabel, aboutSourceValue, aboutVersionHolder, aboutVersionLabel, aboutVersionValue);
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached only after some null check failed. getResourceName turns the saved id
				// into a string of the form package:id/entry, so a layout without about_toolbar
				// gives a message ending in id/about_toolbar.
				String resourceName = parent.getResources().getResourceName(id);
				// Throwing instead of returning null means a caller never receives a partial
				// binding: every AboutBinding returned above was built only from views that passed
				// their null checks.
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The call screen has two levels: views of activity_call itself, and views inside the
			// callNotification sub-view, which are looked up from that sub-view and packed into
			// their own holder object before the outer chain goes on.
			case 1: {
				// Casts to CallActivity before inflating; a mismatch between screenId and the
				// activity's class throws ClassCastException here.
				LayoutInflater inflater = ((CallActivity) activity).getLayoutInflater();

				// Detached inflation as in the other branches; the returned view is later cast to
				// ConstraintLayout and used as the binding root.
				View parent = inflater.inflate(R.layout.activity_call, null, false);
				int id;

				id = R.id.button_grid;
				// First required view of the call layout; if it is missing, id is R.id.button_grid
				// when the outer throw at the end of the branch runs.
				final Flow buttonGrid = (Flow) d_2.l(parent, id);
				// a missing view of the call layout leaves this statement and is reported below
				mainViews:
				if (buttonGrid != null) {

					id = R.id.call_accept;
					final ImageView callAccept = (ImageView) d_2.l(parent, id);
					// Each call-control view is cast to ImageView as it is fetched; a view of
					// another type under the same id throws ClassCastException at its cast instead
					// of the missing-view exception.
					if (callAccept != null) {

						id = R.id.call_accept_label;
						MyTextView callAcceptLabel = (MyTextView) d_2.l(parent, id);
						if (callAcceptLabel != null) {

							id = R.id.call_decline;
							final ImageView callDecline = (ImageView) d_2.l(parent, id);
							if (callDecline != null) {

								id = R.id.call_decline_label;
								MyTextView callDeclineLabel = (MyTextView) d_2.l(parent, id);
								if (callDeclineLabel != null) {

									id = R.id.call_decline_sms;
									final ImageView callDeclineSms = (ImageView) d_2.l(parent, id);
									if (callDeclineSms != null) {

										id = R.id.call_decline_sms_label;
										MyTextView callDeclineSmsLabel = (MyTextView) d_2.l(parent, id);
										if (callDeclineSmsLabel != null) {

											id = R.id.call_dialpad;
											final ImageView callDialpad = (ImageView) d_2.l(parent, id);
											if (callDialpad != null) {

												id = R.id.call_draggable;
												final ImageView callDraggable = (ImageView) d_2.l(parent, id);
												if (callDraggable != null) {

													id = R.id.call_draggable_background;
													final ImageView callDraggableBackground = (ImageView) d_2.l(parent, id);
													if (callDraggableBackground != null) {

														id = R.id.call_end;
														final ImageView callEnd = (ImageView) d_2.l(parent, id);
														if (callEnd != null) {

															// The root is cast only after every view from
															// button_grid to call_end has been found, so a
															// missing early view is reported before a root of
															// the wrong type would be.
															final ConstraintLayout rootView = (ConstraintLayout) parent;

															id = R.id.call_left_arrow;
															final ImageView callLeftArrow = (ImageView) d_2.l(parent, id);
															if (callLeftArrow != null) {

																id = R.id.call_manage;
																final ImageView callManage = (ImageView) d_2.l(parent, id);
																if (callManage != null) {

																	id = R.id.call_merge;
																	final ImageView callMerge = (ImageView) d_2.l(parent, id);
																	if (callMerge != null) {

																		id = R.id.callNotification;
																		// Taken as a plain View because it is the root of
																		// the nested group whose children are looked up from
																		// it rather than from parent; it is cast to
																		// LinearLayout later, once its first children are
																		// found.
																		View callNotification = d_2.l(parent, id);
																		if (callNotification != null) {

																			// A second id variable keeps the outer id at
																			// R.id.callNotification while the inner chain runs,
																			// so each of the two throws can name a view from its
																			// own level.
																			int notificationId;

																			notificationId = R.id.notification_accept_call;
																			// Inner lookups pass callNotification, not parent,
																			// as the view to search from; the whole inner chain,
																			// down to notification_thumbnail, follows this
																			// pattern.
																			final ImageView notificationAcceptCall = (ImageView) d_2.l(callNotification, notificationId);
																			if (notificationAcceptCall != null) {

																				notificationId = R.id.notification_actions_holder;
																				LinearLayout notificationActionsHolder = (LinearLayout) d_2.l(callNotification, notificationId);
																				if (notificationActionsHolder != null) {

																					notificationId = R.id.notification_buttons_gap;
																					// notification_buttons_gap is cast to TextView, so
																					// the layout must declare it as a TextView or one of
																					// its subclasses for this step to pass.
																					final TextView notificationButtonsGap = (TextView) d_2.l(callNotification, notificationId);
																					if (notificationButtonsGap != null) {

																						notificationId = R.id.notification_call_buttons_holder;
																						LinearLayout notificationCallButtonsHolder = (LinearLayout) d_2.l(callNotification, notificationId);
																						if (notificationCallButtonsHolder != null) {

																							notificationId = R.id.notification_call_status;
																							final TextView notificationCallStatus = (TextView) d_2.l(callNotification, notificationId);
																							if (notificationCallStatus != null) {

																								notificationId = R.id.notification_caller_name;
																								final TextView notificationCallerName = (TextView) d_2.l(callNotification, notificationId);
																								if (notificationCallerName != null) {

																									notificationId = R.id.notification_content_holder;
																									final LinearLayout notificationContentHolder = (LinearLayout) d_2.l(callNotification, notificationId);
																									if (notificationContentHolder != null) {

																										notificationId = R.id.notification_decline_call;
																										final ImageView notificationDeclineCall = (ImageView) d_2.l(callNotification, notificationId);
																										if (notificationDeclineCall != null) {

																											// The notification root is cast to LinearLayout
																											// partway through the inner chain, after
																											// notification_decline_call is found; a root of
																											// another type throws ClassCastException at this
																											// point.
																											final LinearLayout notificationRoot = (LinearLayout) callNotification;

																											notificationId = R.id.notification_meta_holder;
																											LinearLayout notificationMetaHolder = (LinearLayout) d_2.l(callNotification, notificationId);
																											if (notificationMetaHolder != null) {

																												notificationId = R.id.notification_page_left;
																												final ImageView notificationPageLeft = (ImageView) d_2.l(callNotification, notificationId);
																												if (notificationPageLeft != null) {

																													notificationId = R.id.notification_page_right;
																													final ImageView notificationPageRight = (ImageView) d_2.l(callNotification, notificationId);
																													if (notificationPageRight != null) {

																														notificationId = R.id.notification_phone_number;
																														final TextView notificationPhoneNumber = (TextView) d_2.l(callNotification, notificationId);
																														if (notificationPhoneNumber != null) {

																															notificationId = R.id.notification_sim_info;
																															final TextView notificationSimInfo = (TextView) d_2.l(callNotification, notificationId);
																															if (notificationSimInfo != null) {

																																notificationId = R.id.notification_text_holder;
																																LinearLayout notificationTextHolder = (LinearLayout) d_2.l(callNotification, notificationId);
																																if (notificationTextHolder != null) {

																																	notificationId = R.id.notification_thumbnail;
																																	final ImageView notificationThumbnail = (ImageView) d_2.l(callNotification, notificationId);
																																	if (notificationThumbnail != null) {

																																		// The notification views are stored into a
																																		// ShapeStateHolder built with 0, and this object is
																																		// what MainScreenBinding receives for the
																																		// notification part. The field each view is assigned
																																		// to is the only link between the two, so swapping
																																		// two assignments below swaps which view a reader of
																																		// that field gets.
																																		ShapeStateHolder notificationBinding = new ShapeStateHolder(0);
																																		// No lookup happens between here and the last
																																		// assignment, so nothing in this block can throw;
																																		// the holder is complete before the outer lookups
																																		// resume.
																																		notificationBinding.topLeftCorner = notificationAcceptCall;
																																		notificationBinding.topRightSize = notificationButtonsGap;
																																		notificationBinding.bottomRightSize = notificationCallStatus;
																																		notificationBinding.bottomLeftSize = notificationCallerName;
																																		notificationBinding.bottomRightType = notificationContentHolder;
																																		notificationBinding.topRightCorner = notificationDeclineCall;
																																		notificationBinding.bottomLeftType = notificationRoot;
																																		notificationBinding.bottomRightCorner = notificationPageLeft;
																																		notificationBinding.bottomLeftCorner = notificationPageRight;
																																		notificationBinding.topLeftType = notificationPhoneNumber;
																																		notificationBinding.topRightType = notificationSimInfo;
																																		notificationBinding.topLeftSize = notificationThumbnail;

																																		// Outer lookups resume here, again searching from
																																		// parent and writing id. From this point a missing
																																		// view reaches the break below rather than the
																																		// notification throw.
																																		id = R.id.call_right_arrow;
																																		final ImageView callRightArrow = (ImageView) d_2.l(parent, id);
																																		if (callRightArrow != null) {

																																			id = R.id.call_send_sms;
																																			final ImageView callSendSms = (ImageView) d_2.l(parent, id);
																																			if (callSendSms != null) {

																																				id = R.id.call_sim_id;
																																				final TextView callSimId = (TextView) d_2.l(parent, id);
																																				if (callSimId != null) {

																																					id = R.id.call_sim_image;
																																					final ImageView callSimImage = (ImageView) d_2.l(parent, id);
																																					if (callSimImage != null) {

																																						id = R.id.call_status_label;
																																						final MyTextView callStatusLabel = (MyTextView) d_2.l(parent, id);
																																						if (callStatusLabel != null) {

																																							id = R.id.call_swap;
																																							final ImageView callSwap = (ImageView) d_2.l(parent, id);
																																							if (callSwap != null) {

																																								id = R.id.call_toggle_hold;
																																								final ImageView callToggleHold = (ImageView) d_2.l(parent, id);
																																								if (callToggleHold != null) {

																																									id = R.id.call_toggle_microphone;
																																									final ImageView callToggleMicrophone = (ImageView) d_2.l(parent, id);
																																									if (callToggleMicrophone != null) {

																																										id = R.id.call_toggle_speaker;
																																										final ImageView callToggleSpeaker = (ImageView) d_2.l(parent, id);
																																										if (callToggleSpeaker != null) {

																																											id = R.id.caller_avatar;
																																											final ImageView callerAvatar = (ImageView) d_2.l(parent, id);
																																											if (callerAvatar != null) {

																																												id = R.id.caller_name_label;
																																												final MyTextView callerNameLabel = (MyTextView) d_2.l(parent, id);
																																												if (callerNameLabel != null) {

																																													id = R.id.caller_number;
																																													final MyTextView callerNumber = (MyTextView) d_2.l(parent, id);
																																													if (callerNumber != null) {

																																														id = R.id.conference_overlay_fragment;
																																														final FrameLayout conferenceOverlayFragment = (FrameLayout) d_2.l(parent, id);
																																														if (conferenceOverlayFragment != null) {

																																															id = R.id.controls_single_call;
																																															final Group controlsSingleCall = (Group) d_2.l(parent, id);
																																															if (controlsSingleCall != null) {

																																																id = R.id.controls_two_calls;
																																																final Group controlsTwoCalls = (Group) d_2.l(parent, id);
																																																if (controlsTwoCalls != null) {

																																																	id = R.id.country;
																																																	final MyTextView country = (MyTextView) d_2.l(parent, id);
																																																	if (country != null) {

																																																		id = R.id.dialpad_clear_char;
																																																		final ImageView dialpadClearChar = (ImageView) d_2.l(parent, id);
																																																		if (dialpadClearChar != null) {

																																																			id = R.id.dialpad_close;
																																																			final ImageView dialpadClose = (ImageView) d_2.l(parent, id);
																																																			if (dialpadClose != null) {

																																																				// dialpad_include is taken as a plain View because
																																																				// it is handed to DialpadKeysBinding rather than cast.
																																																				id = R.id.dialpad_include;
																																																				View dialpadInclude = d_2.l(parent, id);
																																																				if (dialpadInclude != null) {

																																																					// bind runs as soon as the include is found, so
																																																					// anything it does with the include happens before
																																																					// the remaining outer views are looked up; the
																																																					// object it returns takes the include's place in the
																																																					// binding.
																																																					DialpadKeysBinding dialpadIncludeBinding = DialpadKeysBinding.bind(dialpadInclude);

																																																					id = R.id.dialpad_input;
																																																					// The call screen's dialpad input is a MyEditText
																																																					// found on the outer layout, separate from the keys
																																																					// binding, and is required alongside it.
																																																					final MyEditText dialpadInput = (MyEditText) d_2.l(parent, id);
																																																					if (dialpadInput != null) {

																																																						id = R.id.dialpad_input_holder;
																																																						RelativeLayout dialpadInputHolder = (RelativeLayout) d_2.l(parent, id);
																																																						if (dialpadInputHolder != null) {

																																																							id = R.id.dialpad_wrapper;
																																																							final LinearLayout dialpadWrapper = (LinearLayout) d_2.l(parent, id);
																																																							if (dialpadWrapper != null) {

																																																								id = R.id.guideline;
																																																								Guideline guideline = (Guideline) d_2.l(parent, id);
																																																								if (guideline != null) {

																																																									id = R.id.hold_status_label;
																																																									final TextView holdStatusLabel = (TextView) d_2.l(parent, id);
																																																									if (holdStatusLabel != null) {

																																																										id = R.id.imageView;
																																																										ImageView imageView = (ImageView) d_2.l(parent, id);
																																																										if (imageView != null) {

																																																											id = R.id.incoming_call_holder;
																																																											// The incoming, on-hold and ongoing holders are all
																																																											// ConstraintLayouts and all required together,
																																																											// whatever state the call is in when the binding is
																																																											// made.
																																																											final ConstraintLayout incomingCallHolder = (ConstraintLayout) d_2.l(parent, id);
																																																											if (incomingCallHolder != null) {

																																																												id = R.id.on_hold_caller_name;
																																																												MyTextView onHoldCallerName = (MyTextView) d_2.l(parent, id);
																																																												if (onHoldCallerName != null) {

																																																													id = R.id.on_hold_label;
																																																													MyTextView onHoldLabel = (MyTextView) d_2.l(parent, id);
																																																													if (onHoldLabel != null) {

																																																														id = R.id.on_hold_status_holder;
																																																														final ConstraintLayout onHoldStatusHolder = (ConstraintLayout) d_2.l(parent, id);
																																																														if (onHoldStatusHolder != null) {

																																																															id = R.id.ongoing_call_holder;
																																																															final ConstraintLayout ongoingCallHolder = (ConstraintLayout) d_2.l(parent, id);
																																																															if (ongoingCallHolder != null) {

																																																																id = R.id.spamcheck;
																																																																final MyTextView spamcheck = (MyTextView) d_2.l(parent, id);
																																																																if (spamcheck != null) {

																																																																	id = R.id.top_overlay;
																																																																	// top_overlay is the last outer view; once it is
																																																																	// found, the constructor call below runs with every
																																																																	// collected view.
																																																																	final FrameLayout topOverlay = (FrameLayout) d_2.l(parent, id);
																																																																	if (topOverlay != null) {

																																																																		// rootView is passed twice, first and again right
																																																																		// after callEnd, so both of those constructor slots
																																																																		// receive the same ConstraintLayout.
																																																																		// notificationBinding and dialpadIncludeBinding
																																																																		// appear in the argument list where their
																																																																		// sub-layouts go.
																																																																		return new MainScreenBinding(rootView, callAccept, callDecline, callDeclineSms, callDialpad, callDraggable, callDraggableBackground, callEnd, rootView, callLeftArrow, callManage, callMerge, notificationBinding, callRightArrow, callSendSms, callSimId, callSimImage, callStatusLabel, callSwap, callToggleHold, callToggleMicrophone, callToggleSpeaker, callerAvatar, callerNameLabel, callerNumber, conferenceOverlayFragment, controlsSingleCall, controlsTwoCalls, country, dialpadClearChar, dialpadClose, dialpadIncludeBinding, dialpadInput, dialpadWrapper, holdStatusLabel, incomingCallHolder, onHoldStatusHolder, ongoingCallHolder, spamcheck, topOverlay);
																																																																	}
																																																																}
																																																															}
																																																														}
																																																													}
																																																												}
																																																											}
																																																										}
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																		// Reached when every notification view was found but
																																		// a later outer view was missing. Breaking out of
																																		// mainViews skips the notification throw and lands
																																		// on the outer one, where id still holds the failing
																																		// outer id; a missing call_swap, for example,
																																		// reports id/call_swap and nothing from the
																																		// notification.
																																		break mainViews;
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																			// Reached only from the inner chain: notificationId
																			// holds the notification child that was absent, and
																			// its name is resolved through callNotification's
																			// resources, so a missing notification_sim_info
																			// yields a message ending in
																			// id/notification_sim_info.
																			String notificationResourceName = callNotification.getResources().getResourceName(notificationId);
																			throw new NullPointerException("Missing required view with ID: ".concat(notificationResourceName));
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached when an outer view from button_grid through callNotification is missing,
				// or through the break above for the outer views after the notification; in both
				// cases id is the outer id that failed.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The dialpad screen builds the dialpad keys part through DialpadKeysBinding, as the
			// call screen does, and roots its binding in a CoordinatorLayout.
			case 2: {
				// Casts to DialpadActivity; any other activity class throws ClassCastException
				// before inflation.
				LayoutInflater inflater = ((DialpadActivity) activity).getLayoutInflater();

				View parent = inflater.inflate(R.layout.activity_dialpad, null, false);
				int id;

				id = R.id.dialpad_appbar;
				final MyAppBarLayout dialpadAppbar = (MyAppBarLayout) d_2.l(parent, id);
				if (dialpadAppbar != null) {

					id = R.id.dialpad_call_button;
					final ImageView dialpadCallButton = (ImageView) d_2.l(parent, id);
					if (dialpadCallButton != null) {

						id = R.id.dialpad_clear_char;
						final ImageView dialpadClearChar = (ImageView) d_2.l(parent, id);
						if (dialpadClearChar != null) {

							// The root is cast only after dialpad_clear_char is found, so a root
							// that is not a CoordinatorLayout is noticed only when the first three
							// views exist.
							final CoordinatorLayout rootView = (CoordinatorLayout) parent;

							id = R.id.dialpad_divider;
							TextView dialpadDivider = (TextView) d_2.l(parent, id);
							if (dialpadDivider != null) {

								id = R.id.dialpad_holder;
								final ConstraintLayout dialpadHolder = (ConstraintLayout) d_2.l(parent, id);
								if (dialpadHolder != null) {

									id = R.id.dialpad_input;
									final MyEditText dialpadInput = (MyEditText) d_2.l(parent, id);
									if (dialpadInput != null) {

										id = R.id.dialpad_list;
										// The list must be a MyRecyclerView; a plain RecyclerView
										// under this id would fail the cast with
										// ClassCastException.
										final MyRecyclerView dialpadList = (MyRecyclerView) d_2.l(parent, id);
										if (dialpadList != null) {

											id = R.id.dialpad_placeholder;
											final MyTextView dialpadPlaceholder = (MyTextView) d_2.l(parent, id);
											if (dialpadPlaceholder != null) {

												id = R.id.dialpad_toolbar;
												MaterialToolbar dialpadToolbar = (MaterialToolbar) d_2.l(parent, id);
												if (dialpadToolbar != null) {

													id = R.id.dialpad_wrapper;
													// dialpad_wrapper is kept as a plain View and bound
													// through DialpadKeysBinding, so its type in the layout
													// may be any View that binding accepts.
													View dialpadWrapper = d_2.l(parent, id);
													if (dialpadWrapper != null) {

														// The keys binding is built as soon as the wrapper
														// is found, before the fast scroller views are
														// checked, and it then stands in the DialpadBinding
														// arguments in place of the wrapper view.
														DialpadKeysBinding dialpadInclude = DialpadKeysBinding.bind(dialpadWrapper);

														id = R.id.letter_fastscroller;
														final FastScrollerView letterFastscroller = (FastScrollerView) d_2.l(parent, id);
														if (letterFastscroller != null) {

															id = R.id.letter_fastscroller_thumb;
															final FastScrollerThumbView letterFastscrollerThumb = (FastScrollerThumbView) d_2.l(parent, id);
															if (letterFastscrollerThumb != null) {

																// Reached only once the fast scroller and its thumb,
																// the last two lookups, are both present.
																return new DialpadBinding(rootView, dialpadAppbar, dialpadCallButton, dialpadClearChar, dialpadHolder, dialpadInput, dialpadList, dialpadPlaceholder, dialpadToolbar, dialpadInclude, letterFastscroller, letterFastscrollerThumb);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Every missing view of this branch ends here with id naming it; without
				// letter_fastscroller_thumb, for example, the message ends in
				// id/letter_fastscroller_thumb.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The contact form has one nested part: contact_source_holder is a sub-view whose
			// child contact_source is looked up from it and wrapped in SingleEditBinding before
			// the outer chain continues.
			case 3: {
				// Casts to EditLocalContactActivity; a different activity throws
				// ClassCastException before any view is built.
				LayoutInflater inflater = ((EditLocalContactActivity) activity).getLayoutInflater();

				// The form's root is cast to RelativeLayout only at the very end, after every
				// child has been found.
				View parent = inflater.inflate(R.layout.activity_edit_local_contact, null, false);
				int id;

				// The addresses, emails, events, ims and numbers sections each contribute an add
				// button, a holder and an image, all required; the first of them is checked here.
				id = R.id.contact_addresses_add_new;
				final ImageView contactAddressesAddNew = (ImageView) d_2.l(parent, id);
				if (contactAddressesAddNew != null) {

					id = R.id.contact_addresses_holder;
					final LinearLayout contactAddressesHolder = (LinearLayout) d_2.l(parent, id);
					if (contactAddressesHolder != null) {

						id = R.id.contact_addresses_image;
						final ImageView contactAddressesImage = (ImageView) d_2.l(parent, id);
						if (contactAddressesImage != null) {

							id = R.id.contact_appbar;
							MyAppBarLayout contactAppbar = (MyAppBarLayout) d_2.l(parent, id);
							if (contactAppbar != null) {

								id = R.id.contact_change_photo;
								final ImageView contactChangePhoto = (ImageView) d_2.l(parent, id);
								if (contactChangePhoto != null) {

									id = R.id.contact_emails_add_new;
									final ImageView contactEmailsAddNew = (ImageView) d_2.l(parent, id);
									if (contactEmailsAddNew != null) {

										id = R.id.contact_emails_holder;
										final LinearLayout contactEmailsHolder = (LinearLayout) d_2.l(parent, id);
										if (contactEmailsHolder != null) {

											id = R.id.contact_emails_image;
											final ImageView contactEmailsImage = (ImageView) d_2.l(parent, id);
											if (contactEmailsImage != null) {

												id = R.id.contact_events_add_new;
												final ImageView contactEventsAddNew = (ImageView) d_2.l(parent, id);
												if (contactEventsAddNew != null) {

													id = R.id.contact_events_holder;
													final LinearLayout contactEventsHolder = (LinearLayout) d_2.l(parent, id);
													if (contactEventsHolder != null) {

														id = R.id.contact_events_image;
														final ImageView contactEventsImage = (ImageView) d_2.l(parent, id);
														if (contactEventsImage != null) {

															id = R.id.contact_first_name;
															// Name and detail fields are MyEditText instances;
															// each must exist under its id and be of that type.
															final MyEditText contactFirstName = (MyEditText) d_2.l(parent, id);
															if (contactFirstName != null) {

																id = R.id.contact_holder;
																RelativeLayout contactHolder = (RelativeLayout) d_2.l(parent, id);
																if (contactHolder != null) {

																	id = R.id.contact_ims_add_new;
																	final ImageView contactImsAddNew = (ImageView) d_2.l(parent, id);
																	if (contactImsAddNew != null) {

																		id = R.id.contact_ims_holder;
																		final LinearLayout contactImsHolder = (LinearLayout) d_2.l(parent, id);
																		if (contactImsHolder != null) {

																			id = R.id.contact_ims_image;
																			final ImageView contactImsImage = (ImageView) d_2.l(parent, id);
																			if (contactImsImage != null) {

																				id = R.id.contact_middle_name;
																				final MyEditText contactMiddleName = (MyEditText) d_2.l(parent, id);
																				if (contactMiddleName != null) {

																					id = R.id.contact_name_image;
																					final ImageView contactNameImage = (ImageView) d_2.l(parent, id);
																					if (contactNameImage != null) {

																						id = R.id.contact_nickname;
																						final MyEditText contactNickname = (MyEditText) d_2.l(parent, id);
																						if (contactNickname != null) {

																							id = R.id.contact_notes;
																							final MyEditText contactNotes = (MyEditText) d_2.l(parent, id);
																							if (contactNotes != null) {

																								id = R.id.contact_notes_image;
																								final ImageView contactNotesImage = (ImageView) d_2.l(parent, id);
																								if (contactNotesImage != null) {

																									id = R.id.contact_numbers_add_new;
																									final ImageView contactNumbersAddNew = (ImageView) d_2.l(parent, id);
																									if (contactNumbersAddNew != null) {

																										id = R.id.contact_numbers_holder;
																										final LinearLayout contactNumbersHolder = (LinearLayout) d_2.l(parent, id);
																										if (contactNumbersHolder != null) {

																											id = R.id.contact_numbers_image;
																											final ImageView contactNumbersImage = (ImageView) d_2.l(parent, id);
																											if (contactNumbersImage != null) {

																												id = R.id.contact_organization_company;
																												final MyEditText contactOrganizationCompany = (MyEditText) d_2.l(parent, id);
																												if (contactOrganizationCompany != null) {

																													id = R.id.contact_organization_image;
																													final ImageView contactOrganizationImage = (ImageView) d_2.l(parent, id);
																													if (contactOrganizationImage != null) {

																														id = R.id.contact_organization_job_position;
																														MyEditText contactOrganizationJobPosition = (MyEditText) d_2.l(parent, id);
																														if (contactOrganizationJobPosition != null) {

																															id = R.id.contact_photo;
																															final ImageView contactPhoto = (ImageView) d_2.l(parent, id);
																															if (contactPhoto != null) {

																																id = R.id.contact_photo_top_shadow;
																																ImageView contactPhotoTopShadow = (ImageView) d_2.l(parent, id);
																																if (contactPhotoTopShadow != null) {

																																	id = R.id.contact_prefix;
																																	final MyEditText contactPrefix = (MyEditText) d_2.l(parent, id);
																																	if (contactPrefix != null) {

																																		id = R.id.contact_scrollview;
																																		// contact_scrollview is cast to ScrollView, while
																																		// other screens use NestedScrollView;
																																		// NestedScrollView is not a ScrollView subclass, so
																																		// the layout must use ScrollView or one of its
																																		// subclasses here.
																																		final ScrollView contactScrollview = (ScrollView) d_2.l(parent, id);
																																		if (contactScrollview != null) {

																																			id = R.id.contact_source_holder;
																																			// Kept as a plain View because its child
																																			// contact_source is looked up from it rather than
																																			// from parent, and it is cast to RelativeLayout only
																																			// after that child has been found.
																																			View contactSourceHolder = d_2.l(parent, id);
																																			if (contactSourceHolder != null) {

																																				id = R.id.contact_source;
																																				// Both levels share id here: it moves to
																																				// R.id.contact_source for the inner lookup, so if
																																				// that child is missing the throw below names it.
																																				final MyEditText contactSource = (MyEditText) d_2.l(contactSourceHolder, id);
																																				if (contactSource != null) {

																																					// The holder must be a RelativeLayout; any other
																																					// type throws ClassCastException here, after
																																					// contact_source has been found.
																																					RelativeLayout contactSourceRoot = (RelativeLayout) contactSourceHolder;
																																					// SingleEditBinding is built from the edit field
																																					// alone and takes the place of the source sub-view
																																					// in the FormBinding arguments.
																																					SingleEditBinding contactSourceWrapperBinding = new SingleEditBinding(contactSource);

																																					id = R.id.contact_source_image;
																																					final ImageView contactSourceImage = (ImageView) d_2.l(parent, id);
																																					if (contactSourceImage != null) {

																																						id = R.id.contact_suffix;
																																						final MyEditText contactSuffix = (MyEditText) d_2.l(parent, id);
																																						if (contactSuffix != null) {

																																							id = R.id.contact_surname;
																																							final MyEditText contactSurname = (MyEditText) d_2.l(parent, id);
																																							if (contactSurname != null) {

																																								id = R.id.contact_toggle_favorite;
																																								final ImageView contactToggleFavorite = (ImageView) d_2.l(parent, id);
																																								if (contactToggleFavorite != null) {

																																									id = R.id.contact_toolbar;
																																									MaterialToolbar contactToolbar = (MaterialToolbar) d_2.l(parent, id);
																																									if (contactToolbar != null) {

																																										id = R.id.contact_top_spacer;
																																										// contact_top_spacer is required, but any View type
																																										// satisfies it because no cast is applied.
																																										View contactTopSpacer = d_2.l(parent, id);
																																										if (contactTopSpacer != null) {

																																											id = R.id.contact_websites_holder;
																																											final LinearLayout contactWebsitesHolder = (LinearLayout) d_2.l(parent, id);
																																											if (contactWebsitesHolder != null) {

																																												id = R.id.contact_websites_image;
																																												final ImageView contactWebsitesImage = (ImageView) d_2.l(parent, id);
																																												if (contactWebsitesImage != null) {

																																													// Cast last, after every lookup has succeeded, so in
																																													// this branch a missing view is always reported
																																													// ahead of a wrong root type.
																																													final RelativeLayout rootView = (RelativeLayout) parent;

																																													// FormBinding takes the views in its own parameter
																																													// order with the root first;
																																													// contactSourceWrapperBinding occupies the slot
																																													// between the scroll view and the source image.
																																													return new FormBinding(rootView, contactAddressesAddNew, contactAddressesHolder, contactAddressesImage, contactChangePhoto, contactEmailsAddNew, contactEmailsHolder, contactEmailsImage, contactEventsAddNew, contactEventsHolder, contactEventsImage, contactFirstName, contactImsAddNew, contactImsHolder, contactImsImage, contactMiddleName, contactNameImage, contactNickname, contactNotes, contactNotesImage, contactNumbersAddNew, contactNumbersHolder, contactNumbersImage, contactOrganizationCompany, contactOrganizationImage, contactOrganizationJobPosition, contactPhoto, contactPrefix, contactScrollview, contactSourceWrapperBinding, contactSourceImage, contactSuffix, contactSurname, contactToggleFavorite, contactToolbar, contactWebsitesHolder, contactWebsitesImage);
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																				// Reached when contact_source is missing and also
																																				// when any view after it, from contact_source_image
																																				// to contact_websites_image, is missing, since those
																																				// lookups are nested inside. id names whichever
																																				// lookup failed, for example id/contact_toolbar,
																																				// resolved through the holder's resources.
																																				String sourceResourceName = contactSourceHolder.getResources().getResourceName(id);
																																				throw new NullPointerException("Missing required view with ID: ".concat(sourceResourceName));
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached for the views before contact_source_holder and for the holder itself; a
				// missing contact_first_name, for example, is reported here as
				// id/contact_first_name.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The main screen's root is cast before any child lookup, unlike the other branches,
			// so a root that is not a CoordinatorLayout fails first even when child views are also
			// missing.
			case 4: {
				// Casts to MainActivity; a mismatched activity fails here with ClassCastException.
				LayoutInflater inflater = ((MainActivity) activity).getLayoutInflater();

				View parent = inflater.inflate(R.layout.activity_main, null, false);
				int id;

				final CoordinatorLayout rootView = (CoordinatorLayout) parent;

				id = R.id.main_dialpad_button;
				// The dialpad button must be a MyFloatingActionButton; a plain floating action
				// button under this id fails the cast.
				final MyFloatingActionButton mainDialpadButton = (MyFloatingActionButton) d_2.l(parent, id);
				if (mainDialpadButton != null) {

					id = R.id.main_holder;
					ConstraintLayout mainHolder = (ConstraintLayout) d_2.l(parent, id);
					if (mainHolder != null) {

						id = R.id.main_menu;
						final MySearchMenu mainMenu = (MySearchMenu) d_2.l(parent, id);
						if (mainMenu != null) {

							id = R.id.main_tabs_holder;
							final TabLayout mainTabsHolder = (TabLayout) d_2.l(parent, id);
							if (mainTabsHolder != null) {

								id = R.id.progress_indicator_main;
								final CircularProgressIndicator progressIndicatorMain = (CircularProgressIndicator) d_2.l(parent, id);
								if (progressIndicatorMain != null) {

									id = R.id.view_pager;
									final MyViewPager viewPager = (MyViewPager) d_2.l(parent, id);
									if (viewPager != null) {

										// MainBinding takes the root followed by the six views
										// found above, in the same order they were looked up.
										return new MainBinding(rootView, mainDialpadButton, mainHolder, mainMenu, mainTabsHolder, progressIndicatorMain, viewPager);
									}
								}
							}
						}
					}
				}
				// Only the six child lookups can lead here; for a missing view_pager the message
				// ends in id/view_pager.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The blocked-numbers screen has three switch rows (block hidden, block unknown, check
			// spam), each checked as holder, label, then switch, followed by a list, a placeholder
			// area and a toolbar.
			case 5: {
				// Casts to ManageBlockedNumbersActivity before inflating; a different activity
				// throws ClassCastException.
				LayoutInflater inflater = ((ManageBlockedNumbersActivity) activity).getLayoutInflater();

				View parent = inflater.inflate(R.layout.activity_manage_blocked_numbers, null, false);
				int id;

				id = R.id.manage_blocked_numbers_appbar;
				final MyAppBarLayout manageBlockedNumbersAppbar = (MyAppBarLayout) d_2.l(parent, id);
				if (manageBlockedNumbersAppbar != null) {

					id = R.id.manage_blocked_numbers_block_hidden_holder;
					final LinearLayout manageBlockedNumbersBlockHiddenHolder = (LinearLayout) d_2.l(parent, id);
					if (manageBlockedNumbersBlockHiddenHolder != null) {

						id = R.id.manage_blocked_numbers_block_hidden_label;
						final MyTextView manageBlockedNumbersBlockHiddenLabel = (MyTextView) d_2.l(parent, id);
						if (manageBlockedNumbersBlockHiddenLabel != null) {

							id = R.id.manage_blocked_numbers_block_hidden_switch;
							// Within each row the holder is checked before its label and switch,
							// so a row missing all three is reported by its holder id.
							final MyMaterialSwitch manageBlockedNumbersBlockHiddenSwitch = (MyMaterialSwitch) d_2.l(parent, id);
							if (manageBlockedNumbersBlockHiddenSwitch != null) {

								id = R.id.manage_blocked_numbers_block_unknown_holder;
								final LinearLayout manageBlockedNumbersBlockUnknownHolder = (LinearLayout) d_2.l(parent, id);
								if (manageBlockedNumbersBlockUnknownHolder != null) {

									id = R.id.manage_blocked_numbers_block_unknown_label;
									final MyTextView manageBlockedNumbersBlockUnknownLabel = (MyTextView) d_2.l(parent, id);
									if (manageBlockedNumbersBlockUnknownLabel != null) {

										id = R.id.manage_blocked_numbers_block_unknown_switch;
										final MyMaterialSwitch manageBlockedNumbersBlockUnknownSwitch = (MyMaterialSwitch) d_2.l(parent, id);
										if (manageBlockedNumbersBlockUnknownSwitch != null) {

											id = R.id.manage_blocked_numbers_check_spam_holder;
											final LinearLayout manageBlockedNumbersCheckSpamHolder = (LinearLayout) d_2.l(parent, id);
											if (manageBlockedNumbersCheckSpamHolder != null) {

												id = R.id.manage_blocked_numbers_check_spam_label;
												final MyTextView manageBlockedNumbersCheckSpamLabel = (MyTextView) d_2.l(parent, id);
												if (manageBlockedNumbersCheckSpamLabel != null) {

													id = R.id.manage_blocked_numbers_check_spam_switch;
													final MyMaterialSwitch manageBlockedNumbersCheckSpamSwitch = (MyMaterialSwitch) d_2.l(parent, id);
													if (manageBlockedNumbersCheckSpamSwitch != null) {

														// The root is cast once the three switch rows have
														// been found, so a missing switch is reported before
														// a wrong root type.
														final CoordinatorLayout rootView = (CoordinatorLayout) parent;

														id = R.id.manage_blocked_numbers_list;
														final MyRecyclerView manageBlockedNumbersList = (MyRecyclerView) d_2.l(parent, id);
														if (manageBlockedNumbersList != null) {

															id = R.id.manage_blocked_numbers_placeholder;
															final MyTextView manageBlockedNumbersPlaceholder = (MyTextView) d_2.l(parent, id);
															if (manageBlockedNumbersPlaceholder != null) {

																id = R.id.manage_blocked_numbers_placeholder_button;
																// The placeholder button must exist whatever the
																// list later holds, because presence is checked
																// once, here, when the binding is made.
																final MaterialButton manageBlockedNumbersPlaceholderButton = (MaterialButton) d_2.l(parent, id);
																if (manageBlockedNumbersPlaceholderButton != null) {

																	id = R.id.manage_blocked_numbers_placeholder_holder;
																	final LinearLayout manageBlockedNumbersPlaceholderHolder = (LinearLayout) d_2.l(parent, id);
																	if (manageBlockedNumbersPlaceholderHolder != null) {

																		id = R.id.manage_blocked_numbers_switches_divider;
																		// Taken as a plain View, so any view type satisfies
																		// this id as long as it is present.
																		View manageBlockedNumbersSwitchesDivider = d_2.l(parent, id);
																		if (manageBlockedNumbersSwitchesDivider != null) {

																			id = R.id.manage_blocked_numbers_switches_holder;
																			final LinearLayout manageBlockedNumbersSwitchesHolder = (LinearLayout) d_2.l(parent, id);
																			if (manageBlockedNumbersSwitchesHolder != null) {

																				id = R.id.manage_blocked_numbers_toolbar;
																				MaterialToolbar manageBlockedNumbersToolbar = (MaterialToolbar) d_2.l(parent, id);
																				if (manageBlockedNumbersToolbar != null) {

																					// BlockedNumbersBinding receives the root first,
																					// then the found views in the order they were looked
																					// up.
																					return new BlockedNumbersBinding(rootView, manageBlockedNumbersAppbar, manageBlockedNumbersBlockHiddenHolder, manageBlockedNumbersBlockHiddenLabel, manageBlockedNumbersBlockHiddenSwitch, manageBlockedNumbersBlockUnknownHolder, manageBlockedNumbersBlockUnknownLabel, manageBlockedNumbersBlockUnknownSwitch, manageBlockedNumbersCheckSpamHolder, manageBlockedNumbersCheckSpamLabel, manageBlockedNumbersCheckSpamSwitch, manageBlockedNumbersList, manageBlockedNumbersPlaceholder, manageBlockedNumbersPlaceholderButton, manageBlockedNumbersPlaceholderHolder, manageBlockedNumbersSwitchesHolder, manageBlockedNumbersToolbar);
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Any missing view of this screen ends here; a missing
				// manage_blocked_numbers_check_spam_switch, for example, yields a message ending
				// in that id's name.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// The speed-dial screen is bound into CoordinatorListBinding rather than a class named
			// for this screen.
			case 6: {
				// Casts to ManageSpeedDialActivity; any other activity throws ClassCastException
				// before inflation.
				LayoutInflater inflater = ((ManageSpeedDialActivity) activity).getLayoutInflater();

				View parent = inflater.inflate(R.layout.activity_manage_speed_dial, null, false);
				int id;

				id = R.id.manage_speed_dial_appbar;
				final MyAppBarLayout manageSpeedDialAppbar = (MyAppBarLayout) d_2.l(parent, id);
				if (manageSpeedDialAppbar != null) {

					// The root cast follows directly after the app bar is found.
					final CoordinatorLayout rootView = (CoordinatorLayout) parent;

					id = R.id.manage_speed_dial_holder;
					LinearLayout manageSpeedDialForm = (LinearLayout) d_2.l(parent, id);
					if (manageSpeedDialForm != null) {

						id = R.id.manage_speed_dial_label;
						MyTextView manageSpeedDialLabel = (MyTextView) d_2.l(parent, id);
						if (manageSpeedDialLabel != null) {

							id = R.id.manage_speed_dial_scrollview;
							final NestedScrollView manageSpeedDialScrollview = (NestedScrollView) d_2.l(parent, id);
							if (manageSpeedDialScrollview != null) {

								id = R.id.manage_speed_dial_toolbar;
								MaterialToolbar manageSpeedDialToolbar = (MaterialToolbar) d_2.l(parent, id);
								if (manageSpeedDialToolbar != null) {

									id = R.id.speed_dial_list;
									final MyRecyclerView speedDialList = (MyRecyclerView) d_2.l(parent, id);
									if (speedDialList != null) {

										// CoordinatorListBinding takes the root, app bar, scroll
										// view and list; the holder, label and toolbar must also
										// exist for this line to be reached.
										return new CoordinatorListBinding(rootView, manageSpeedDialAppbar, manageSpeedDialScrollview, speedDialList);
									}
								}
							}
						}
					}
				}
				// A missing speed_dial_list, the last lookup, gives a message ending in
				// id/speed_dial_list.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 7: {
				// Settings is built in its own method with the same structure as the cases here;
				// its SettingsBinding result is returned unchanged.
				return createSettingsBinding();
			}
			// The grouped-calls dialog is the only branch that does not cast activity, so it works
			// with whatever Activity the factory holds.
			case 8: {
				LayoutInflater inflater = activity.getLayoutInflater();

				// dialog_show_grouped_calls is inflated detached like the screens; placing the
				// returned root is up to the caller.
				View parent = inflater.inflate(R.layout.dialog_show_grouped_calls, null, false);
				int id;

				id = R.id.country;
				// Every id from country to specificType must be present for this branch to return,
				// since each lookup is nested in the previous null check.
				TextView country = (TextView) d_2.l(parent, id);
				if (country != null) {

					id = R.id.name;
					TextView name = (TextView) d_2.l(parent, id);
					if (name != null) {

						id = R.id.phoneNumber;
						TextView phoneNumber = (TextView) d_2.l(parent, id);
						if (phoneNumber != null) {

							id = R.id.phoneNumberMezera;
							TextView phoneNumberMezera = (TextView) d_2.l(parent, id);
							if (phoneNumberMezera != null) {

								id = R.id.photo;
								ImageView photo = (ImageView) d_2.l(parent, id);
								if (photo != null) {

									id = R.id.pinIcon;
									TextView pinIcon = (TextView) d_2.l(parent, id);
									if (pinIcon != null) {

										// The root must be a LinearLayout; the cast comes after
										// pinIcon is found.
										final LinearLayout rootView = (LinearLayout) parent;

										id = R.id.select_grouped_calls_list;
										final MyRecyclerView selectGroupedCallsList = (MyRecyclerView) d_2.l(parent, id);
										if (selectGroupedCallsList != null) {

											id = R.id.sim1Icon;
											// Both SIM rows are required in full: icon, info text
											// and layout for sim1, then the same three for sim2.
											ImageView sim1Icon = (ImageView) d_2.l(parent, id);
											if (sim1Icon != null) {

												id = R.id.sim1Info;
												TextView sim1Info = (TextView) d_2.l(parent, id);
												if (sim1Info != null) {

													id = R.id.sim1InfoLayout;
													LinearLayout sim1InfoLayout = (LinearLayout) d_2.l(parent, id);
													if (sim1InfoLayout != null) {

														id = R.id.sim2Icon;
														ImageView sim2Icon = (ImageView) d_2.l(parent, id);
														if (sim2Icon != null) {

															id = R.id.sim2Info;
															TextView sim2Info = (TextView) d_2.l(parent, id);
															if (sim2Info != null) {

																id = R.id.sim2InfoLayout;
																LinearLayout sim2InfoLayout = (LinearLayout) d_2.l(parent, id);
																if (sim2InfoLayout != null) {

																	id = R.id.simIconCustom;
																	ImageView simIconCustom = (ImageView) d_2.l(parent, id);
																	if (simIconCustom != null) {

																		id = R.id.spacerAfterSim1;
																		// The spacers are plain Views, so any view type
																		// satisfies them as long as the id exists.
																		View spacerAfterSim1 = d_2.l(parent, id);
																		if (spacerAfterSim1 != null) {

																			id = R.id.spacerBeforeSim1;
																			View spacerBeforeSim1 = d_2.l(parent, id);
																			if (spacerBeforeSim1 != null) {

																				id = R.id.spamRate;
																				TextView spamRate = (TextView) d_2.l(parent, id);
																				if (spamRate != null) {

																					id = R.id.specificType;
																					TextView specificType = (TextView) d_2.l(parent, id);
																					if (specificType != null) {

																						// Only the root and the list go into
																						// LinearRecyclerBinding; reaching this line still
																						// required every lookup above to succeed.
																						return new LinearRecyclerBinding(rootView, selectGroupedCallsList);
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// A missing specificType, the last view checked, is reported as id/specificType.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			// Every screenId not matched above lands here, including negative values and values
			// above 8, and builds the customization screen.
			default: {
				// CustomizationActivity comes from the base package rather than the phone package;
				// activity must be an instance of it, otherwise ClassCastException is thrown
				// before inflation.
				LayoutInflater inflater = ((CustomizationActivity) activity).getLayoutInflater();

				// Each colour option of activity_customization is checked as a swatch, a holder
				// and a label, in that order.
				View parent = inflater.inflate(R.layout.activity_customization, null, false);
				int id;

				id = R.id.app_bar;
				final MyAppBarLayout appBar = (MyAppBarLayout) d_2.l(parent, id);
				if (appBar != null) {

					id = R.id.customization_accent_color;
					// Colour swatches are ImageViews and their labels MyTextViews; a swatch
					// missing from the layout stops the chain at its own id.
					final ImageView customizationAccentColor = (ImageView) d_2.l(parent, id);
					if (customizationAccentColor != null) {

						id = R.id.customization_accent_color_holder;
						final RelativeLayout customizationAccentColorHolder = (RelativeLayout) d_2.l(parent, id);
						if (customizationAccentColorHolder != null) {

							id = R.id.customization_accent_color_label;
							final MyTextView customizationAccentColorLabel = (MyTextView) d_2.l(parent, id);
							if (customizationAccentColorLabel != null) {

								id = R.id.customization_app_icon_color;
								final ImageView customizationAppIconColor = (ImageView) d_2.l(parent, id);
								if (customizationAppIconColor != null) {

									id = R.id.customization_app_icon_color_holder;
									final RelativeLayout customizationAppIconColorHolder = (RelativeLayout) d_2.l(parent, id);
									if (customizationAppIconColorHolder != null) {

										id = R.id.customization_app_icon_color_label;
										final MyTextView customizationAppIconColorLabel = (MyTextView) d_2.l(parent, id);
										if (customizationAppIconColorLabel != null) {

											id = R.id.customization_background_color;
											final ImageView customizationBackgroundColor = (ImageView) d_2.l(parent, id);
											if (customizationBackgroundColor != null) {

												id = R.id.customization_background_color_holder;
												final RelativeLayout customizationBackgroundColorHolder = (RelativeLayout) d_2.l(parent, id);
												if (customizationBackgroundColorHolder != null) {

													id = R.id.customization_background_color_label;
													final MyTextView customizationBackgroundColorLabel = (MyTextView) d_2.l(parent, id);
													if (customizationBackgroundColorLabel != null) {

														// The root cast waits until the app bar and the
														// accent, app icon and background colour groups have
														// all been found.
														final CoordinatorLayout rootView = (CoordinatorLayout) parent;

														id = R.id.customization_holder;
														final LinearLayout customizationHolder = (LinearLayout) d_2.l(parent, id);
														if (customizationHolder != null) {

															id = R.id.customization_navbar_color;
															final ImageView customizationNavbarColor = (ImageView) d_2.l(parent, id);
															if (customizationNavbarColor != null) {

																id = R.id.customization_navbar_color_holder;
																final RelativeLayout customizationNavbarColorHolder = (RelativeLayout) d_2.l(parent, id);
																if (customizationNavbarColorHolder != null) {

																	id = R.id.customization_navbar_color_label;
																	final MyTextView customizationNavbarColorLabel = (MyTextView) d_2.l(parent, id);
																	if (customizationNavbarColorLabel != null) {

																		id = R.id.customization_nested_scrollview;
																		NestedScrollView customizationNestedScrollview = (NestedScrollView) d_2.l(parent, id);
																		if (customizationNestedScrollview != null) {

																			id = R.id.customization_popup_menu_background_color;
																			final ImageView customizationPopupMenuBackColor = (ImageView) d_2.l(parent, id);
																			if (customizationPopupMenuBackColor != null) {

																				id = R.id.customization_popup_menu_background_color_holder;
																				final RelativeLayout customizationPopupMenuBackColorHolder = (RelativeLayout) d_2.l(parent, id);
																				if (customizationPopupMenuBackColorHolder != null) {

																					id = R.id.customization_popup_menu_background_color_label;
																					final MyTextView customizationPopupMenuBackColorLabel = (MyTextView) d_2.l(parent, id);
																					if (customizationPopupMenuBackColorLabel != null) {

																						id = R.id.customization_popup_menu_text_color;
																						final ImageView customizationPopupMenuTextColor = (ImageView) d_2.l(parent, id);
																						if (customizationPopupMenuTextColor != null) {

																							id = R.id.customization_popup_menu_text_color_holder;
																							final RelativeLayout customizationPopupMenuTextColorHolder = (RelativeLayout) d_2.l(parent, id);
																							if (customizationPopupMenuTextColorHolder != null) {

																								id = R.id.customization_popup_menu_text_color_label;
																								final MyTextView customizationPopupMenuTextColorLabel = (MyTextView) d_2.l(parent, id);
																								if (customizationPopupMenuTextColorLabel != null) {

																									id = R.id.customization_primary_color;
																									final ImageView customizationPrimaryColor = (ImageView) d_2.l(parent, id);
																									if (customizationPrimaryColor != null) {

																										id = R.id.customization_primary_color_holder;
																										final RelativeLayout customizationPrimaryColorHolder = (RelativeLayout) d_2.l(parent, id);
																										if (customizationPrimaryColorHolder != null) {

																											id = R.id.customization_primary_color_label;
																											final MyTextView customizationPrimaryColorLabel = (MyTextView) d_2.l(parent, id);
																											if (customizationPrimaryColorLabel != null) {

																												id = R.id.customization_sim1_color;
																												ImageView customizationSim1Color = (ImageView) d_2.l(parent, id);
																												if (customizationSim1Color != null) {

																													id = R.id.customization_sim1_color_holder;
																													final RelativeLayout customizationSim1ColorHolder = (RelativeLayout) d_2.l(parent, id);
																													if (customizationSim1ColorHolder != null) {

																														id = R.id.customization_sim1_color_label;
																														final MyTextView customizationSim1ColorLabel = (MyTextView) d_2.l(parent, id);
																														if (customizationSim1ColorLabel != null) {

																															id = R.id.customization_sim2_color;
																															final ImageView customizationSim2Color = (ImageView) d_2.l(parent, id);
																															if (customizationSim2Color != null) {

																																id = R.id.customization_sim2_color_holder;
																																final RelativeLayout customizationSim2ColorHolder = (RelativeLayout) d_2.l(parent, id);
																																if (customizationSim2ColorHolder != null) {

																																	id = R.id.customization_sim2_color_label;
																																	final MyTextView customizationSim2ColorLabel = (MyTextView) d_2.l(parent, id);
																																	if (customizationSim2ColorLabel != null) {

																																		id = R.id.customization_text_color;
																																		final ImageView customizationTextColor = (ImageView) d_2.l(parent, id);
																																		if (customizationTextColor != null) {

																																			id = R.id.customization_text_color_holder;
																																			final RelativeLayout customizationTextColorHolder = (RelativeLayout) d_2.l(parent, id);
																																			if (customizationTextColorHolder != null) {

																																				id = R.id.customization_text_color_label;
																																				final MyTextView customizationTextColorLabel = (MyTextView) d_2.l(parent, id);
																																				if (customizationTextColorLabel != null) {

																																					id = R.id.customization_theme;
																																					// customization_theme is a MyTextView, unlike the
																																					// ImageView swatches, and is followed by its holder
																																					// and label.
																																					final MyTextView customizationTheme = (MyTextView) d_2.l(parent, id);
																																					if (customizationTheme != null) {

																																						id = R.id.customization_theme_holder;
																																						final RelativeLayout customizationThemeHolder = (RelativeLayout) d_2.l(parent, id);
																																						if (customizationThemeHolder != null) {

																																							id = R.id.customization_theme_label;
																																							final MyTextView customizationThemeLabel = (MyTextView) d_2.l(parent, id);
																																							if (customizationThemeLabel != null) {

																																								id = R.id.customization_toolbar;
																																								MaterialToolbar customizationToolbar = (MaterialToolbar) d_2.l(parent, id);
																																								if (customizationToolbar != null) {

																																									id = R.id.settings_theme_and_colors_label;
																																									TextView settingsThemeAndColorsLabel = (TextView) d_2.l(parent, id);
																																									if (settingsThemeAndColorsLabel != null) {

																																										id = R.id.settings_use_custom_sim_color;
																																										// The two trailing switches are MyMaterialSwitch
																																										// instances, each followed by its RelativeLayout
																																										// holder.
																																										final MyMaterialSwitch settingsUseCustomSimColor = (MyMaterialSwitch) d_2.l(parent, id);
																																										if (settingsUseCustomSimColor != null) {

																																											id = R.id.settings_use_custom_sim_color_holder;
																																											final RelativeLayout settingsUseCustomSimColorHolder = (RelativeLayout) d_2.l(parent, id);
																																											if (settingsUseCustomSimColorHolder != null) {

																																												id = R.id.settings_use_dynamic_theme;
																																												final MyMaterialSwitch settingsUseDynamicTheme = (MyMaterialSwitch) d_2.l(parent, id);
																																												if (settingsUseDynamicTheme != null) {

																																													id = R.id.settings_use_dynamic_theme_holder;
																																													RelativeLayout settingsUseDynamicThemeHolder = (RelativeLayout) d_2.l(parent, id);
																																													if (settingsUseDynamicThemeHolder != null) {

																																														// SettingsScreenBinding, from the ui2 package, is
																																														// the result type of this default branch and not of
																																														// branch 7, so callers must cast accordingly.
																																														return new SettingsScreenBinding(rootView, appBar, customizationAccentColor, customizationAccentColorHolder, customizationAccentColorLabel, customizationAppIconColor, customizationAppIconColorHolder, customizationAppIconColorLabel, customizationBackgroundColor, customizationBackgroundColorHolder, customizationBackgroundColorLabel, customizationHolder, customizationNavbarColor, customizationNavbarColorHolder, customizationNavbarColorLabel, customizationPopupMenuBackColor, customizationPopupMenuBackColorHolder, customizationPopupMenuBackColorLabel, customizationPopupMenuTextColor, customizationPopupMenuTextColorHolder, customizationPopupMenuTextColorLabel, customizationPrimaryColor, customizationPrimaryColorHolder, customizationPrimaryColorLabel, customizationSim1Color, customizationSim1ColorHolder, customizationSim1ColorLabel, customizationSim2Color, customizationSim2ColorHolder, customizationSim2ColorLabel, customizationTextColor, customizationTextColorHolder, customizationTextColorLabel, customizationTheme, customizationThemeHolder, customizationThemeLabel, customizationToolbar, settingsThemeAndColorsLabel, settingsUseCustomSimColor, settingsUseCustomSimColorHolder, settingsUseDynamicTheme, settingsUseDynamicThemeHolder);
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// Reached for any missing customization view; with
				// settings_use_dynamic_theme_holder absent, for example, the message ends in
				// id/settings_use_dynamic_theme_holder.
				String resourceName = parent.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}

	/**
	 * Builds the settings binding for case 7, which is its only caller here. It follows the same
	 * pattern as invoke: cast activity to SettingsActivity, inflate activity_settings with no
	 * parent, walk the required ids in one nested chain, and either return SettingsBinding or
	 * throw naming the id that failed.
	 */
	private final Object createSettingsBinding() {
		// Casting to SettingsActivity ties this method to screenId 7; any other activity throws
		// ClassCastException before inflation.
		LayoutInflater inflater = ((SettingsActivity) activity).getLayoutInflater();

		// activity_settings is inflated detached; its root becomes the CoordinatorLayout rootView
		// once the colour customization section has been found.
		View parent = inflater.inflate(R.layout.activity_settings, null, false);
		// As in invoke, id tracks the last attempted lookup, and the single throw at the end of
		// the method reads it.
		int id;

		// Lookups in this method follow the alphabetical order of their ids, starting with
		// progress_indicator_settings, so when several views are missing the first in that order
		// is the one reported.
		id = R.id.progress_indicator_settings;
		final CircularProgressIndicator progressIndicatorSettings = (CircularProgressIndicator) d_2.l(parent, id);
		if (progressIndicatorSettings != null) {

			id = R.id.settings_always_show_fullscreen;
			MyMaterialSwitch settingsAlwaysShowFullscreen = (MyMaterialSwitch) d_2.l(parent, id);
			if (settingsAlwaysShowFullscreen != null) {

				id = R.id.settings_always_show_fullscreen_holder;
				final RelativeLayout settingsAlwaysShowFullscreenHolder = (RelativeLayout) d_2.l(parent, id);
				if (settingsAlwaysShowFullscreenHolder != null) {

					id = R.id.settings_appbar;
					final MyAppBarLayout settingsAppbar = (MyAppBarLayout) d_2.l(parent, id);
					if (settingsAppbar != null) {

						id = R.id.settings_calls_label;
						final TextView settingsCallsLabel = (TextView) d_2.l(parent, id);
						if (settingsCallsLabel != null) {

							id = R.id.settings_change_date_time_format_holder;
							final RelativeLayout settingsChangeDateTimeFormatHolder = (RelativeLayout) d_2.l(parent, id);
							if (settingsChangeDateTimeFormatHolder != null) {

								id = R.id.settings_change_date_time_format_label;
								MyTextView settingsChangeDateTimeFormatLabel = (MyTextView) d_2.l(parent, id);
								if (settingsChangeDateTimeFormatLabel != null) {

									id = R.id.settings_color_customization_divider;
									// Section dividers are fetched as plain Views and cast to
									// ImageView right after the null check, so a divider of
									// another type throws ClassCastException rather than the
									// missing-view exception.
									View settingsColorCustomizationDivider = d_2.l(parent, id);
									if (settingsColorCustomizationDivider != null) {

										// Casting here means the ImageView requirement is enforced
										// in lookup order, before
										// settings_color_customization_holder is looked up.
										ImageView settingsColorCustomizationDividerImage = (ImageView) settingsColorCustomizationDivider;
										id = R.id.settings_color_customization_holder;
										final ConstraintLayout settingsColorCustomizationHolder = (ConstraintLayout) d_2.l(parent, id);
										if (settingsColorCustomizationHolder != null) {

											id = R.id.settings_color_customization_label;
											final MyTextView settingsColorCustomizationLabel = (MyTextView) d_2.l(parent, id);
											if (settingsColorCustomizationLabel != null) {

												id = R.id.settings_color_customization_section_label;
												TextView settingsColorCustomizationSectionLabel = (TextView) d_2.l(parent, id);
												if (settingsColorCustomizationSectionLabel != null) {

													// The root cast comes after the colour customization
													// section label, so a wrong root type is reported
													// only when all views before it exist.
													final CoordinatorLayout rootView = (CoordinatorLayout) parent;

													id = R.id.settings_default_tab;
													final MyTextView settingsDefaultTab = (MyTextView) d_2.l(parent, id);
													if (settingsDefaultTab != null) {

														id = R.id.settings_default_tab_holder;
														final RelativeLayout settingsDefaultTabHolder = (RelativeLayout) d_2.l(parent, id);
														if (settingsDefaultTabHolder != null) {

															id = R.id.settings_default_tab_label;
															MyTextView settingsDefaultTabLabel = (MyTextView) d_2.l(parent, id);
															if (settingsDefaultTabLabel != null) {

																id = R.id.settings_dialpad_beeps;
																// Switch rows are checked switch first, then holder,
																// so for a row missing both, the switch id is the
																// one reported.
																final MyMaterialSwitch settingsDialpadBeeps = (MyMaterialSwitch) d_2.l(parent, id);
																if (settingsDialpadBeeps != null) {

																	id = R.id.settings_dialpad_beeps_holder;
																	final RelativeLayout settingsDialpadBeepsHolder = (RelativeLayout) d_2.l(parent, id);
																	if (settingsDialpadBeepsHolder != null) {

																		id = R.id.settings_dialpad_divider;
																		View settingsDialpadDivider = d_2.l(parent, id);
																		if (settingsDialpadDivider != null) {

																			// Same rule as the colour customization divider:
																			// present and an ImageView, or this method throws.
																			ImageView settingsDialpadDividerImage = (ImageView) settingsDialpadDivider;
																			id = R.id.settings_dialpad_section_label;
																			TextView settingsDialpadSectionLabel = (TextView) d_2.l(parent, id);
																			if (settingsDialpadSectionLabel != null) {

																				id = R.id.settings_dialpad_vibration;
																				final MyMaterialSwitch settingsDialpadVibration = (MyMaterialSwitch) d_2.l(parent, id);
																				if (settingsDialpadVibration != null) {

																					id = R.id.settings_dialpad_vibration_holder;
																					final RelativeLayout settingsDialpadVibrationHolder = (RelativeLayout) d_2.l(parent, id);
																					if (settingsDialpadVibrationHolder != null) {

																						id = R.id.settings_disable_proximity_sensor;
																						final MyMaterialSwitch settingsDisableProximitySensor = (MyMaterialSwitch) d_2.l(parent, id);
																						if (settingsDisableProximitySensor != null) {

																							id = R.id.settings_disable_proximity_sensor_holder;
																							final RelativeLayout settingsDisableProximitySensorHolder = (RelativeLayout) d_2.l(parent, id);
																							if (settingsDisableProximitySensorHolder != null) {

																								id = R.id.settings_disable_swipe_to_answer;
																								final MyMaterialSwitch settingsDisableSwipeToAnswer = (MyMaterialSwitch) d_2.l(parent, id);
																								if (settingsDisableSwipeToAnswer != null) {

																									id = R.id.settings_disable_swipe_to_answer_holder;
																									final RelativeLayout settingsDisableSwipeToAnswerHolder = (RelativeLayout) d_2.l(parent, id);
																									if (settingsDisableSwipeToAnswerHolder != null) {

																										id = R.id.settings_edit_sms_templates_holder;
																										final RelativeLayout settingsEditSmsTemplatesHolder = (RelativeLayout) d_2.l(parent, id);
																										if (settingsEditSmsTemplatesHolder != null) {

																											id = R.id.settings_edit_sms_templates_label;
																											MyTextView settingsEditSmsTemplatesLabel = (MyTextView) d_2.l(parent, id);
																											if (settingsEditSmsTemplatesLabel != null) {

																												id = R.id.settings_enable_t9;
																												final MyMaterialSwitch settingsEnableT9 = (MyMaterialSwitch) d_2.l(parent, id);
																												if (settingsEnableT9 != null) {

																													id = R.id.settings_enable_t9_holder;
																													final RelativeLayout settingsEnableT9Holder = (RelativeLayout) d_2.l(parent, id);
																													if (settingsEnableT9Holder != null) {

																														id = R.id.settings_export_blocked_numbers;
																														// Export rows use an id without a suffix for the
																														// text and an id with _holder for the row; both are
																														// required.
																														MyTextView settingsExportBlockedNumbersLabel = (MyTextView) d_2.l(parent, id);
																														if (settingsExportBlockedNumbersLabel != null) {

																															id = R.id.settings_export_blocked_numbers_holder;
																															final RelativeLayout settingsExportBlockedNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																															if (settingsExportBlockedNumbersHolder != null) {

																																id = R.id.settings_export_calls;
																																MyTextView settingsExportCallsLabel = (MyTextView) d_2.l(parent, id);
																																if (settingsExportCallsLabel != null) {

																																	id = R.id.settings_export_calls_holder;
																																	final RelativeLayout settingsExportCallsHolder = (RelativeLayout) d_2.l(parent, id);
																																	if (settingsExportCallsHolder != null) {

																																		id = R.id.settings_export_contacts;
																																		MyTextView settingsExportContactsLabel = (MyTextView) d_2.l(parent, id);
																																		if (settingsExportContactsLabel != null) {

																																			id = R.id.settings_export_contacts_holder;
																																			final RelativeLayout settingsExportContactsHolder = (RelativeLayout) d_2.l(parent, id);
																																			if (settingsExportContactsHolder != null) {

																																				id = R.id.settings_export_perfs;
																																				MyTextView settingsExportPerfsLabel = (MyTextView) d_2.l(parent, id);
																																				if (settingsExportPerfsLabel != null) {

																																					id = R.id.settings_export_perfs_holder;
																																					final RelativeLayout settingsExportPerfsHolder = (RelativeLayout) d_2.l(parent, id);
																																					if (settingsExportPerfsHolder != null) {

																																						id = R.id.settings_font_size;
																																						final MyTextView settingsFontSize = (MyTextView) d_2.l(parent, id);
																																						if (settingsFontSize != null) {

																																							id = R.id.settings_font_size_holder;
																																							final RelativeLayout settingsFontSizeHolder = (RelativeLayout) d_2.l(parent, id);
																																							if (settingsFontSizeHolder != null) {

																																								id = R.id.settings_font_size_label;
																																								MyTextView settingsFontSizeLabel = (MyTextView) d_2.l(parent, id);
																																								if (settingsFontSizeLabel != null) {

																																									id = R.id.settings_format_phone_numbers;
																																									final MyMaterialSwitch settingsFormatPhoneNumbers = (MyMaterialSwitch) d_2.l(parent, id);
																																									if (settingsFormatPhoneNumbers != null) {

																																										id = R.id.settings_format_phone_numbers_holder;
																																										final RelativeLayout settingsFormatPhoneNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																																										if (settingsFormatPhoneNumbersHolder != null) {

																																											id = R.id.settings_general_settings_divider;
																																											View settingsGeneralSettingsDivider = d_2.l(parent, id);
																																											if (settingsGeneralSettingsDivider != null) {

																																												// Third divider cast to ImageView; the same
																																												// ClassCastException applies to a divider of another
																																												// type.
																																												ImageView settingsGeneralSettingsDividerImage = (ImageView) settingsGeneralSettingsDivider;
																																												id = R.id.settings_general_settings_label;
																																												TextView settingsGeneralSettingsLabel = (TextView) d_2.l(parent, id);
																																												if (settingsGeneralSettingsLabel != null) {

																																													id = R.id.settings_group_subsequent_calls;
																																													final MyMaterialSwitch settingsGroupSubsequentCalls = (MyMaterialSwitch) d_2.l(parent, id);
																																													if (settingsGroupSubsequentCalls != null) {

																																														id = R.id.settings_group_subsequent_calls_holder;
																																														final RelativeLayout settingsGroupSubsequentCallsHolder = (RelativeLayout) d_2.l(parent, id);
																																														if (settingsGroupSubsequentCallsHolder != null) {

																																															id = R.id.settings_hide_dialpad_numbers;
																																															final MyMaterialSwitch settingsHideDialpadNumbers = (MyMaterialSwitch) d_2.l(parent, id);
																																															if (settingsHideDialpadNumbers != null) {

																																																id = R.id.settings_hide_dialpad_numbers_holder;
																																																final RelativeLayout settingsHideDialpadNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																																																if (settingsHideDialpadNumbersHolder != null) {

																																																	id = R.id.settings_hide_number_for_saved_contact;
																																																	final MyMaterialSwitch settingsHideNumberForSavedContact = (MyMaterialSwitch) d_2.l(parent, id);
																																																	if (settingsHideNumberForSavedContact != null) {

																																																		id = R.id.settings_hide_number_for_saved_contact_holder;
																																																		final RelativeLayout settingsHideNumberForSavedContactHolder = (RelativeLayout) d_2.l(parent, id);
																																																		if (settingsHideNumberForSavedContactHolder != null) {

																																																			id = R.id.settings_holder;
																																																			// settings_holder falls between the hide-number row
																																																			// and the import rows in the alphabetical order, so
																																																			// missing rows before it are reported ahead of it.
																																																			final LinearLayout settingsHolder = (LinearLayout) d_2.l(parent, id);
																																																			if (settingsHolder != null) {

																																																				id = R.id.settings_import_blocked_numbers;
																																																				final MyTextView settingsImportBlockedNumbersLabel = (MyTextView) d_2.l(parent, id);
																																																				if (settingsImportBlockedNumbersLabel != null) {

																																																					id = R.id.settings_import_blocked_numbers_holder;
																																																					final RelativeLayout settingsImportBlockedNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																																																					if (settingsImportBlockedNumbersHolder != null) {

																																																						id = R.id.settings_import_calls;
																																																						MyTextView settingsImportCallsLabel = (MyTextView) d_2.l(parent, id);
																																																						if (settingsImportCallsLabel != null) {

																																																							id = R.id.settings_import_calls_holder;
																																																							final RelativeLayout settingsImportCallsHolder = (RelativeLayout) d_2.l(parent, id);
																																																							if (settingsImportCallsHolder != null) {

																																																								id = R.id.settings_import_contacts;
																																																								MyTextView settingsImportContactsLabel = (MyTextView) d_2.l(parent, id);
																																																								if (settingsImportContactsLabel != null) {

																																																									id = R.id.settings_import_contacts_holder;
																																																									final RelativeLayout settingsImportContactsHolder = (RelativeLayout) d_2.l(parent, id);
																																																									if (settingsImportContactsHolder != null) {

																																																										id = R.id.settings_import_perfs;
																																																										MyTextView settingsImportPerfsLabel = (MyTextView) d_2.l(parent, id);
																																																										if (settingsImportPerfsLabel != null) {

																																																											id = R.id.settings_import_perfs_holder;
																																																											final RelativeLayout settingsImportPerfsHolder = (RelativeLayout) d_2.l(parent, id);
																																																											if (settingsImportPerfsHolder != null) {

																																																												id = R.id.settings_language;
																																																												final MyTextView settingsLanguage = (MyTextView) d_2.l(parent, id);
																																																												if (settingsLanguage != null) {

																																																													id = R.id.settings_language_holder;
																																																													RelativeLayout settingsLanguageHolder = (RelativeLayout) d_2.l(parent, id);
																																																													if (settingsLanguageHolder != null) {

																																																														id = R.id.settings_language_label;
																																																														MyTextView settingsLanguageLabel = (MyTextView) d_2.l(parent, id);
																																																														if (settingsLanguageLabel != null) {

																																																															id = R.id.settings_manage_blocked_numbers_holder;
																																																															final RelativeLayout settingsManageBlockedNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																																																															if (settingsManageBlockedNumbersHolder != null) {

																																																																id = R.id.settings_manage_blocked_numbers_label;
																																																																final MyTextView settingsManageBlockedNumbersLabel = (MyTextView) d_2.l(parent, id);
																																																																if (settingsManageBlockedNumbersLabel != null) {

																																																																	id = R.id.settings_manage_speed_dial_holder;
																																																																	final RelativeLayout settingsManageSpeedDialHolder = (RelativeLayout) d_2.l(parent, id);
																																																																	if (settingsManageSpeedDialHolder != null) {

																																																																		id = R.id.settings_manage_speed_dial_label;
																																																																		MyTextView settingsManageSpeedDialLabel = (MyTextView) d_2.l(parent, id);
																																																																		if (settingsManageSpeedDialLabel != null) {

																																																																			id = R.id.settings_manage_tabs;
																																																																			MyTextView settingsManageTabsLabel = (MyTextView) d_2.l(parent, id);
																																																																			if (settingsManageTabsLabel != null) {

																																																																				id = R.id.settings_manage_tabs_holder;
																																																																				final RelativeLayout settingsManageTabsHolder = (RelativeLayout) d_2.l(parent, id);
																																																																				if (settingsManageTabsHolder != null) {

																																																																					id = R.id.settings_migration_divider;
																																																																					View settingsMigrationDivider = d_2.l(parent, id);
																																																																					if (settingsMigrationDivider != null) {

																																																																						// Migration section divider: absent gives the
																																																																						// missing-view message, wrong type gives the cast
																																																																						// exception.
																																																																						ImageView settingsMigrationDividerImage = (ImageView) settingsMigrationDivider;
																																																																						id = R.id.settings_migration_section_label;
																																																																						TextView settingsMigrationSectionLabel = (TextView) d_2.l(parent, id);
																																																																						if (settingsMigrationSectionLabel != null) {

																																																																							id = R.id.settings_nested_scrollview;
																																																																							final NestedScrollView settingsNestedScrollview = (NestedScrollView) d_2.l(parent, id);
																																																																							if (settingsNestedScrollview != null) {

																																																																								id = R.id.settings_open_dialpad_at_launch;
																																																																								final MyMaterialSwitch settingsOpenDialpadAtLaunch = (MyMaterialSwitch) d_2.l(parent, id);
																																																																								if (settingsOpenDialpadAtLaunch != null) {

																																																																									id = R.id.settings_open_dialpad_at_launch_holder;
																																																																									final RelativeLayout settingsOpenDialpadAtLaunchHolder = (RelativeLayout) d_2.l(parent, id);
																																																																									if (settingsOpenDialpadAtLaunchHolder != null) {

																																																																										id = R.id.settings_shake_call_effect;
																																																																										final MyMaterialSwitch settingsShakeCallEffect = (MyMaterialSwitch) d_2.l(parent, id);
																																																																										if (settingsShakeCallEffect != null) {

																																																																											id = R.id.settings_shake_call_effect_holder;
																																																																											final RelativeLayout settingsShakeCallEffectHolder = (RelativeLayout) d_2.l(parent, id);
																																																																											if (settingsShakeCallEffectHolder != null) {

																																																																												id = R.id.settings_show_call_confirmation;
																																																																												final MyMaterialSwitch settingsShowCallConfirmation = (MyMaterialSwitch) d_2.l(parent, id);
																																																																												if (settingsShowCallConfirmation != null) {

																																																																													id = R.id.settings_show_call_confirmation_holder;
																																																																													final RelativeLayout settingsShowCallConfirmationHolder = (RelativeLayout) d_2.l(parent, id);
																																																																													if (settingsShowCallConfirmationHolder != null) {

																																																																														id = R.id.settings_show_only_contacts_with_numbers;
																																																																														final MyMaterialSwitch settingsShowOnlyContactsWithNumbers = (MyMaterialSwitch) d_2.l(parent, id);
																																																																														if (settingsShowOnlyContactsWithNumbers != null) {

																																																																															id = R.id.settings_show_only_contacts_with_numbers_holder;
																																																																															final RelativeLayout settingsShowOnlyContactsWithNumbersHolder = (RelativeLayout) d_2.l(parent, id);
																																																																															if (settingsShowOnlyContactsWithNumbersHolder != null) {

																																																																																id = R.id.settings_start_name_with_surname;
																																																																																final MyMaterialSwitch settingsStartNameWithSurname = (MyMaterialSwitch) d_2.l(parent, id);
																																																																																if (settingsStartNameWithSurname != null) {

																																																																																	id = R.id.settings_start_name_with_surname_holder;
																																																																																	final RelativeLayout settingsStartNameWithSurnameHolder = (RelativeLayout) d_2.l(parent, id);
																																																																																	if (settingsStartNameWithSurnameHolder != null) {

																																																																																		id = R.id.settings_startup_divider;
																																																																																		View settingsStartupDivider = d_2.l(parent, id);
																																																																																		if (settingsStartupDivider != null) {

																																																																																			// Startup divider, the last ImageView cast in this
																																																																																			// chain.
																																																																																			ImageView settingsStartupDividerImage = (ImageView) settingsStartupDivider;
																																																																																			id = R.id.settings_startup_label;
																																																																																			TextView settingsStartupLabel = (TextView) d_2.l(parent, id);
																																																																																			if (settingsStartupLabel != null) {

																																																																																				id = R.id.settings_swhow_decline_and_sms_button;
																																																																																				final MyMaterialSwitch settingsSwhowDeclineAndSmsButton = (MyMaterialSwitch) d_2.l(parent, id);
																																																																																				if (settingsSwhowDeclineAndSmsButton != null) {

																																																																																					id = R.id.settings_swhow_decline_and_sms_button_holder;
																																																																																					final RelativeLayout settingsSwhowDeclineAndSmsButtonHolder = (RelativeLayout) d_2.l(parent, id);
																																																																																					if (settingsSwhowDeclineAndSmsButtonHolder != null) {

																																																																																						id = R.id.settings_toolbar;
																																																																																						final MaterialToolbar settingsToolbar = (MaterialToolbar) d_2.l(parent, id);
																																																																																						if (settingsToolbar != null) {

																																																																																							id = R.id.settings_use_english;
																																																																																							final MyMaterialSwitch settingsUseEnglish = (MyMaterialSwitch) d_2.l(parent, id);
																																																																																							if (settingsUseEnglish != null) {

																																																																																								id = R.id.settings_use_english_holder;
																																																																																								RelativeLayout settingsUseEnglishHolder = (RelativeLayout) d_2.l(parent, id);
																																																																																								if (settingsUseEnglishHolder != null) {

																																																																																									// SettingsBinding takes the root first and then
																																																																																									// found views in its own parameter order; changing a
																																																																																									// layout id means editing both its lookup above and
																																																																																									// its place in this call.
																																																																																									return new SettingsBinding(rootView, progressIndicatorSettings, settingsAlwaysShowFullscreen, settingsAlwaysShowFullscreenHolder, settingsAppbar, settingsCallsLabel, settingsChangeDateTimeFormatHolder, settingsColorCustomizationHolder, settingsColorCustomizationSectionLabel, settingsDefaultTab, settingsDefaultTabHolder, settingsDialpadBeeps, settingsDialpadBeepsHolder, settingsDialpadSectionLabel, settingsDialpadVibration, settingsDialpadVibrationHolder, settingsDisableProximitySensor, settingsDisableProximitySensorHolder, settingsDisableSwipeToAnswer, settingsDisableSwipeToAnswerHolder, settingsEditSmsTemplatesHolder, settingsEnableT9, settingsEnableT9Holder, settingsExportBlockedNumbersHolder, settingsExportCallsHolder, settingsExportContactsHolder, settingsExportPerfsHolder, settingsFontSize, settingsFontSizeHolder, settingsFormatPhoneNumbers, settingsFormatPhoneNumbersHolder, settingsGeneralSettingsLabel, settingsGroupSubsequentCalls, settingsGroupSubsequentCallsHolder, settingsHideDialpadNumbers, settingsHideDialpadNumbersHolder, settingsHideNumberForSavedContact, settingsHideNumberForSavedContactHolder, settingsHolder, settingsImportBlockedNumbersHolder, settingsImportCallsHolder, settingsImportContactsHolder, settingsImportPerfsHolder, settingsLanguage, settingsLanguageHolder, settingsManageBlockedNumbersHolder, settingsManageBlockedNumbersLabel, settingsManageSpeedDialHolder, settingsManageTabsHolder, settingsMigrationSectionLabel, settingsNestedScrollview, settingsOpenDialpadAtLaunch, settingsOpenDialpadAtLaunchHolder, settingsShakeCallEffect, settingsShakeCallEffectHolder, settingsShowCallConfirmation, settingsShowCallConfirmationHolder, settingsShowOnlyContactsWithNumbers, settingsShowOnlyContactsWithNumbersHolder, settingsStartNameWithSurname, settingsStartNameWithSurnameHolder, settingsStartupLabel, settingsSwhowDeclineAndSmsButton, settingsSwhowDeclineAndSmsButtonHolder, settingsToolbar, settingsUseEnglish, settingsUseEnglishHolder);
																																																																																								}
																																																																																							}
																																																																																						}
																																																																																					}
																																																																																				}
																																																																																			}
																																																																																		}
																																																																																	}
																																																																																}
																																																																															}
																																																																														}
																																																																													}
																																																																												}
																																																																											}
																																																																										}
																																																																									}
																																																																								}
																																																																							}
																																																																						}
																																																																					}
																																																																				}
																																																																			}
																																																																		}
																																																																	}
																																																																}
																																																															}
																																																														}
																																																													}
																																																												}
																																																											}
																																																										}
																																																									}
																																																								}
																																																							}
																																																						}
																																																					}
																																																				}
																																																			}
																																																		}
																																																	}
																																																}
																																															}
																																														}
																																													}
																																												}
																																											}
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Single exit for every missing settings view: id names the lookup that failed, for
		// example id/settings_toolbar when the toolbar is absent.
		String resourceName = parent.getResources().getResourceName(id);
		// The exception type and message format match every branch of invoke, so callers handle a
		// missing view the same way for every screenId.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
