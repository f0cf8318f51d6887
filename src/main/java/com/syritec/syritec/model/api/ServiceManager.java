/*
 * Builds one OkHttp client and one Retrofit instance per construction, and exposes a Retrofit-made
 * implementation of each API service interface through getters. Network interceptors add an Accept
 * header, then the Authorization token, fixed API and platform version headers and no-cache; the
 * Authorization header is removed when the instance was made with withSessionToken false.
 * Responses are parsed by Gson using DATE_FORMAT, and calls are adapted by
 * RxErrorHandlingCallAdapterFactory. The session token is read from ApplicationState on every
 * request rather than at construction, so a manager built before login sends the token once a
 * session holds one.
 */
package com.syritec.syritec.model.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syritec.syritec.model.api.handler.RxErrorHandlingCallAdapterFactory;
import com.syritec.syritec.model.api.service.CommentsApiService;
import com.syritec.syritec.model.api.service.ContactsApiService;
import com.syritec.syritec.model.api.service.ExploreApiService;
import com.syritec.syritec.model.api.service.FacebookApiService;
import com.syritec.syritec.model.api.service.FavoriteApiService;
import com.syritec.syritec.model.api.service.FeedApiService;
import com.syritec.syritec.model.api.service.FollowsApiService;
import com.syritec.syritec.model.api.service.LocationApiService;
import com.syritec.syritec.model.api.service.NotificationApiService;
import com.syritec.syritec.model.api.service.PagesApiService;
import com.syritec.syritec.model.api.service.PasswordApiService;
import com.syritec.syritec.model.api.service.PicturesApiService;
import com.syritec.syritec.model.api.service.PostApiService;
import com.syritec.syritec.model.api.service.PreferencesApiService;
import com.syritec.syritec.model.api.service.ProfileApiService;
import com.syritec.syritec.model.api.service.RecoveryApiService;
import com.syritec.syritec.model.api.service.ReportApiService;
import com.syritec.syritec.model.api.service.RestaurantsApiService;
import com.syritec.syritec.model.api.service.SessionApiService;
import com.syritec.syritec.model.api.service.SharingApiService;
import com.syritec.syritec.model.api.service.SpotApiService;
import com.syritec.syritec.model.api.service.UsersApiService;
import com.syritec.syritec.model.api.service.VotesApiService;
import com.syritec.syritec.model.api.service.WeChatAuthService;
import com.syritec.syritec.BuildConfig;
import com.syritec.syritec.util.ApplicationState;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceManager
{

	/**
	 * Date pattern handed to Gson: four-digit year through seconds with a literal T, then a zone
	 * written as a signed offset such as +0800.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

	/**
	 * Each service field is set in the constructor and afterwards only read by its getter.
	 */
	private FeedApiService feedApiService;
	private CommentsApiService commentsApiService;
	private ContactsApiService contactsApiService;
	private ExploreApiService exploreApiService;
	private FacebookApiService facebookApiService;
	private FavoriteApiService favoriteApiService;
	private FollowsApiService followsApiService;
	private LocationApiService locationApiService;
	private NotificationApiService notificationApiService;
	private PagesApiService pagesApiService;
	private PicturesApiService picturesApiService;
	private PostApiService postApiService;
	private ProfileApiService profileApiService;
	private ReportApiService reportApiService;
	private RestaurantsApiService restaurantsApiService;
	private SessionApiService sessionApiService;
	private UsersApiService usersApiService;
	private PreferencesApiService preferencesApiService;
	private SpotApiService spotApiService;
	private VotesApiService votesApiService;
	private SharingApiService sharingApiService;
	private WeChatAuthService weChatAuthService;
	private RecoveryApiService recoveryApiService;
	private PasswordApiService passwordApiService;

	/**
	 * Default for callers that want the session token sent with every request.
	 */
	public ServiceManager()
	{
		this(true);
	}

	/**
	 * With withSessionToken false the requests carry no Authorization header.
	 */
	public ServiceManager(boolean withSessionToken)
	{
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
		// BODY logs full request and response bodies in debug builds; release builds log only
		// request and response lines at BASIC.
		loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);

		// Network interceptors run in the order added, just before a request goes out on the wire,
		// so the second one builds on a request that already carries Accept.
		OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor()
		{
			@Override
			public Response intercept(Chain chain) throws IOException
			{
				final Request.Builder newRequest = chain.request().newBuilder();
				// header replaces any Accept value already on the request.
				newRequest.header("Accept", "application/json");

				return chain.proceed(newRequest.build());
			}
		}).addNetworkInterceptor(chain ->
		{
			// The token is read on every request; with no session token the value is Token
			// token="" and with auth token abc it is Token token="abc". addHeader appends, so an
			// Authorization value already on the request stays alongside.
			Request.Builder newRequest = chain.request().newBuilder()
					.addHeader(Constants.AUTHORIZATION_HEADER,
							"Token token=\"" + (ApplicationState.getCurrentSession().getSessionToken() != null ? ApplicationState.getCurrentSession().getSessionToken().getAuthToken() : "") + "\"");
			newRequest.addHeader("API_VERSION", "1.12.0");
			newRequest.addHeader("PLATFORM_VERSION", "Android/" + "1.7.1");
			newRequest.addHeader("Cache-Control", "no-cache");
			// Removal comes after the header is built, so the session is still read when
			// withSessionToken is false; removeHeader drops every Authorization value, including
			// any the request already had.
			if (!withSessionToken) newRequest.removeHeader(Constants.AUTHORIZATION_HEADER);
			return chain.proceed(newRequest.build());
		}).addInterceptor(loggingInterceptor).build();

		// The Url constants have no leading slash, so they resolve under the path of
		// BuildConfig.BASE_URL; Retrofit rejects a base URL whose path does not end in a slash.
		Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(BuildConfig.BASE_URL).addConverterFactory(getGsonConverter()).addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build();

		// A single Retrofit instance creates all the service interface implementations.
		feedApiService = retrofit.create(FeedApiService.class);
		commentsApiService = retrofit.create(CommentsApiService.class);
		contactsApiService = retrofit.create(ContactsApiService.class);
		exploreApiService = retrofit.create(ExploreApiService.class);
		facebookApiService = retrofit.create(FacebookApiService.class);
		favoriteApiService = retrofit.create(FavoriteApiService.class);
		feedApiService = retrofit.create(FeedApiService.class);
		followsApiService = retrofit.create(FollowsApiService.class);
		locationApiService = retrofit.create(LocationApiService.class);
		notificationApiService = retrofit.create(NotificationApiService.class);
		pagesApiService = retrofit.create(PagesApiService.class);
		picturesApiService = retrofit.create(PicturesApiService.class);
		postApiService = retrofit.create(PostApiService.class);
		profileApiService = retrofit.create(ProfileApiService.class);
		reportApiService = retrofit.create(ReportApiService.class);
		restaurantsApiService = retrofit.create(RestaurantsApiService.class);
		sessionApiService = retrofit.create(SessionApiService.class);
		usersApiService = retrofit.create(UsersApiService.class);
		preferencesApiService = retrofit.create(PreferencesApiService.class);
		spotApiService = retrofit.create(SpotApiService.class);
		votesApiService = retrofit.create(VotesApiService.class);
		sharingApiService = retrofit.create(SharingApiService.class);
		weChatAuthService = retrofit.create(WeChatAuthService.class);
		recoveryApiService = retrofit.create(RecoveryApiService.class);
		passwordApiService = retrofit.create(PasswordApiService.class);

	}

	/**
	 * Builds a new Gson on each call; the constructor calls it once, so every service from one
	 * manager shares the same date parsing.
	 */
	private GsonConverterFactory getGsonConverter()
	{
		Gson gson = new GsonBuilder().setDateFormat(ServiceManager.DATE_FORMAT).create();
		return GsonConverterFactory.create(gson);
	}

	/**
	 * Getters return the instances made in the constructor; separate ServiceManager objects each
	 * hold their own OkHttpClient and services.
	 */
	public FeedApiService getFeedApiService()
	{
		return feedApiService;
	}

	public CommentsApiService getCommentsApiService()
	{
		return commentsApiService;
	}

	public ContactsApiService getContactsApiService()
	{
		return contactsApiService;
	}

	public ExploreApiService getExploreApiService()
	{
		return exploreApiService;
	}

	public FacebookApiService getFacebookApiService()
	{
		return facebookApiService;
	}

	public FavoriteApiService getFavoriteApiService()
	{
		return favoriteApiService;
	}

	public FollowsApiService getFollowsApiService()
	{
		return followsApiService;
	}

	public LocationApiService getLocationApiService()
	{
		return locationApiService;
	}

	public NotificationApiService getNotificationApiService()
	{
		return notificationApiService;
	}

	public PagesApiService getPagesApiService()
	{
		return pagesApiService;
	}

	public PicturesApiService getPicturesApiService()
	{
		return picturesApiService;
	}

	public PostApiService getPostApiService()
	{
		return postApiService;
	}

	public ProfileApiService getProfileApiService()
	{
		return profileApiService;
	}

	public ReportApiService getReportApiService()
	{
		return reportApiService;
	}

	public RestaurantsApiService getRestaurantsApiService()
	{
		return restaurantsApiService;
	}

	public SessionApiService getSessionApiService()
	{
		return sessionApiService;
	}

	public UsersApiService getUsersApiService()
	{
		return usersApiService;
	}

	public PreferencesApiService getPreferencesApiService()
	{
		return preferencesApiService;
	}

	public SpotApiService getSpotApiService()
	{
		return spotApiService;
	}

	public VotesApiService getVotesApiService()
	{
		return votesApiService;
	}

	public SharingApiService getSharingApiService()
	{
		return sharingApiService;
	}

	/**
	 * Created from the same Retrofit as the other services, so it gets the same base URL, headers
	 * and converter.
	 */
	public WeChatAuthService getWeChatAuthService()
	{
		return weChatAuthService;
	}

	public RecoveryApiService getRecoveryApiService()
	{
		return recoveryApiService;
	}

	/**
	 * Returns the instance made in the constructor; no service is created lazily, so every getter
	 * returns non-null after construction.
	 */
	public PasswordApiService getPasswordApiService()
	{
		return passwordApiService;
	}

}
