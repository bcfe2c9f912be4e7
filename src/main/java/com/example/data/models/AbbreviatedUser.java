/*
 * Holds a reduced user profile (names, email and auth token, avatar references, point and round
 * counters, cash balances) and carries it between Android components as a Parcelable. Instances
 * come from the no-arg constructor plus setters, from a User, from a LivePlayer, or from a Parcel
 * through CREATOR. writeToParcel and the private Parcel constructor must handle the fields in
 * exactly the same order and types, so adding a field means changing both. Whether to show an
 * avatar combines hasAvatar, which inspects the avatar strings, with the isAvatarValid flag that
 * disableAvatar and setImage toggle.
 */
package com.example.data.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import org.joda.time.DateTime;

public class AbbreviatedUser implements Parcelable
{

	private String	email;
	private String	authToken;
	private String	firstName;
	private String	lastName;
	private int		level;
	private int		totalPoints;
	private int		totalCheckins;
	private int		totalHoles;
	private int		totalRounds;
	private int		friendCount;
	private String	username;
	private String	avatar;
	private String	avatarRound;
	private String	avatarUrl;
	private Double	monthlyCash;
	private Double	statusCash;
	private int		monthlyPoints;
	private String	hometown;
	private DateTime	createdAt;
	private String	id;
	private String	name;

	/**
	 * Starts true. disableAvatar clears it, only setImage with a non-null bitmap sets it back, and
	 * useAvatar reports it.
	 */
	private boolean	isAvatarValid		= true;
	/**
	 * The bitmap is kept in memory only: writeToParcel does not write it, so a copy rebuilt from a
	 * Parcel has a null image.
	 */
	private Bitmap	image;
	
	/**
	 * Set true only by the LivePlayer constructor here, and parcelled so the flag survives a round
	 * trip.
	 */
	private boolean activeLiveScorecard;
	private Tee tee;


	public void disableAvatar()
	{
		isAvatarValid = false;
	}


	public String getAuthToken()
	{
		return authToken;
	}


	public String getAvatar()
	{
		return avatar;
	}


	public String getAvatarRound()
	{
		return avatarRound;
	}


	public String getAvatarUrl()
	{
		return avatarUrl;
	}


	public DateTime getCreatedAt()
	{
		return createdAt;
	}


	public String getEmail()
	{
		return email;
	}


	public String getFirstName()
	{
		return firstName;
	}


	public int getFriendCount()
	{
		return friendCount;
	}


	/**
	 * Takes the first usable source in this order: first plus last name, first name alone, name,
	 * then email. For example, firstName "Ann" with a null lastName gives "Ann", and if all four
	 * are null the result is null.
	 */
	public String getFullName()
	{
		if (firstName != null && lastName != null)
			return firstName + " " + lastName;
		else if (firstName != null)
			return firstName;
		else if (name != null)
			return name;
		else
			return email;
	}


	public String getHometown()
	{
		return hometown;
	}


	public String getId()
	{
		return id;
	}


	public Bitmap getImage()
	{
		return image;
	}


	public String getLastName()
	{
		return lastName;
	}


	public int getLevel()
	{
		return level;
	}


	public Double getMonthlyCash()
	{
		return monthlyCash;
	}


	public int getMonthlyPoints()
	{
		return monthlyPoints;
	}


	public String getName()
	{
		return name;
	}


	public Double getStatusCash()
	{
		return statusCash;
	}
	
	public Tee getTee()
	{
		return tee;
	}


	public int getTotalCheckins()
	{
		return totalCheckins;
	}


	public int getTotalHoles()
	{
		return totalHoles;
	}


	public int getTotalPoints()
	{
		return totalPoints;
	}


	public int getTotalRounds()
	{
		return totalRounds;
	}


	public String getUsername()
	{
		return username;
	}


	/**
	 * Returns false only when avatarUrl is null and avatarRound is either null or contains one of
	 * the two listed substrings. Any non-null avatarUrl counts as an avatar, whatever avatarRound
	 * holds.
	 */
	public boolean hasAvatar()
	{
		if (avatarUrl == null
				&& (avatarRound == null || avatarRound.contains("mobile_round__old_") || avatarRound.contains("user_round.jpg")))
			return false;
		else
			return true;
	}


	public void setAuthToken(String authToken)
	{
		this.authToken = authToken;
	}


	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}


	public void setAvatarRound(String avatarRound)
	{
		this.avatarRound = avatarRound;
	}


	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}


	public void setCreatedAt(DateTime createdAt)
	{
		this.createdAt = createdAt;
	}


	public void setEmail(String email)
	{
		this.email = email;
	}


	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}


	public void setHometown(String hometown)
	{
		this.hometown = hometown;
	}


	public void setId(String id)
	{
		this.id = id;
	}


	public void setImage(Bitmap image)
	{
		this.image = image;
		// A null image leaves the flag as it was, so it does not undo disableAvatar.
		if (image != null)
			isAvatarValid = true;
	}


	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}


	public void setLevel(int level)
	{
		this.level = level;
	}


	public void setMonthlyCash(Double monthlyCash)
	{
		this.monthlyCash = monthlyCash;
	}


	public void setMonthlyPoints(int monthlyPoints)
	{
		this.monthlyPoints = monthlyPoints;
	}


	public void setName(String name)
	{
		this.name = name;
	}


	public void setStatusCash(Double statusCash)
	{
		this.statusCash = statusCash;
	}
	
	public void setTee(Tee tee)
	{
		this.tee = tee;
	}


	public void setTotalCheckins(int totalCheckins)
	{
		this.totalCheckins = totalCheckins;
	}


	public void setTotalHoles(int totalHoles)
	{
		this.totalHoles = totalHoles;
	}


	public void setTotalPoints(int totalPoints)
	{
		this.totalPoints = totalPoints;
	}


	public void setTotalRounds(int totalRounds)
	{
		this.totalRounds = totalRounds;
	}


	public void setUsername(String username)
	{
		this.username = username;
	}


	public boolean useAvatar()
	{
		return isAvatarValid;
	}


	@Override
	public int describeContents()
	{
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeDouble takes a primitive, so a null balance would throw when unboxed. Zero is
		// substituted and stored back in the field, which means writing also changes this object.
		if (monthlyCash == null)
			monthlyCash = 0.0d;

		if (statusCash == null)
			statusCash = 0.0d;

		// This order is the wire format that the private Parcel constructor reads back. statusCash
		// sits right after level and monthlyCash after avatarUrl, and both sides must keep that
		// order.
		dest.writeString(email);
		dest.writeString(authToken);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeInt(level);
		dest.writeDouble(statusCash);
		dest.writeInt(totalPoints);
		dest.writeInt(totalCheckins);
		dest.writeInt(totalHoles);
		dest.writeInt(totalRounds);
		dest.writeInt(friendCount);
		dest.writeString(username);
		dest.writeString(avatar);
		dest.writeString(avatarRound);
		dest.writeString(avatarUrl);
		dest.writeDouble(monthlyCash);
		dest.writeInt(monthlyPoints);
		dest.writeString(hometown);
		// Joda DateTime is Serializable, so createdAt goes through Java serialization, and a null
		// value reads back as null.
		dest.writeSerializable(createdAt);
		dest.writeString(id);
		dest.writeString(name);

		// The three trailing values go through ParcelableUtils, and the Parcel constructor calls
		// the matching read methods in the same order at its end.
		ParcelableUtils.write(dest, isAvatarValid);

		ParcelableUtils.write(dest, activeLiveScorecard);
		
		ParcelableUtils.write(dest, tee, flags);
	}


	public AbbreviatedUser()
	{
		// Both balances start at zero rather than null, the same value writeToParcel would
		// otherwise substitute.
		monthlyCash = statusCash = 0.0d;
	}
	
	/**
	 * Copies only the id, the names and the avatar URL from the live player and marks
	 * activeLiveScorecard. Counters stay zero and both balances stay null until writeToParcel
	 * replaces them with zero.
	 */
	public AbbreviatedUser(LivePlayer player)
	{
		this.id = player.getUserKey();
		this.firstName = player.getFirstName();
		this.lastName = player.getLastName();
		this.name = player.getName();
		this.avatarUrl = player.getAvatarUrl();
		this.activeLiveScorecard = true;
	}


	/**
	 * Reads exactly the sequence that writeToParcel writes. Any change in order or type here would
	 * shift every later field.
	 */
	private AbbreviatedUser(Parcel in)
	{
		email = in.readString();
		authToken = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		level = in.readInt();
		statusCash = in.readDouble();
		totalPoints = in.readInt();
		totalCheckins = in.readInt();
		totalHoles = in.readInt();
		totalRounds = in.readInt();
		friendCount = in.readInt();
		username = in.readString();
		avatar = in.readString();
		avatarRound = in.readString();
		avatarUrl = in.readString();
		monthlyCash = in.readDouble();
		monthlyPoints = in.readInt();
		hometown = in.readString();
		createdAt = (DateTime) in.readSerializable();
		id = in.readString();
		name = in.readString();
		isAvatarValid = ParcelableUtils.readBoolean(in);
		activeLiveScorecard = ParcelableUtils.readBoolean(in);
		// The Tee class loader is passed so the nested Parcelable can be instantiated.
		tee = (Tee) ParcelableUtils.readParcelable(in, Tee.class.getClassLoader());

		if (monthlyCash == null)
			monthlyCash = 0.0d;

		if (statusCash == null)
			statusCash = 0.0d;
	}


	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<AbbreviatedUser>	CREATOR			= new Parcelable.Creator<AbbreviatedUser>()
																			{
																				public AbbreviatedUser createFromParcel(Parcel in)
																				{
																					return new AbbreviatedUser(in);
																				}


																				@Override
																				public AbbreviatedUser[] newArray(int size)
																				{
																					return new AbbreviatedUser[size];
																				}
																			};


	/**
	 * Copies the id, username, all three avatar references, the names, email and auth token from
	 * the User. Counters, balances and createdAt are left unset, so both balances stay null here.
	 */
	public AbbreviatedUser(User user)
	{
		id = user.getId();
		username = user.getUsername();
		avatar = user.getAvatar();
		avatarRound = user.getAvatarRound();
		avatarUrl = user.getAvatarUrl();

		firstName = user.getFirstName();
		lastName = user.getLastName();
		email = user.getEmail();
		authToken = user.getAuthToken();
	}
}
