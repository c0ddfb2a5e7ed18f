/*
 * Static helpers for lowercase hex SHA-256 and MD5 digests, for converting between
 * density-independent, scaled and physical pixels, and for a DLC check. Both hash methods encode
 * their digest through bytesToHexaString.
 */
package com.cylelix.lom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils
{
	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	public static String bytesToHexaString(final byte[] bytes)
	{
		// Each byte gives two characters, high nibble first. For example, byte 0xAF masked to 175
		// gives hexArray[10] 'A' and hexArray[15] 'F', which are lowercased to "af". Masking with
		// 0xFF keeps negative bytes from sign-extending.
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++)
		{
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0xF];
		}
		return new String(hexChars).toLowerCase();
	}

	public static final String sha256(final String string)
	{
		String encoded = null;
		try
		{
			final MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.reset();
			// getBytes uses the platform default charset, so non-ASCII input is hashed as that
			// charset encodes it.
			final byte[] bytes = digest.digest(string.getBytes());
			encoded = bytesToHexaString(bytes);
		} catch (NoSuchAlgorithmException e)
		{
			// On a missing algorithm, the trace is printed and null is returned.
			e.printStackTrace();
		}
		return encoded;
	}

	public static final String md5(final String string)
	{
		String encoded = null;
		try
		{
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.reset();
			final byte[] bytes = digest.digest(string.getBytes());
			encoded = bytesToHexaString(bytes);
		} catch (final NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}

		return encoded;
	}

	public static final int pixelToDp(Context context, int value)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		// Multiplies by the display density and rounds half up. For example, 3 at density 1.5
		// gives 4.5, plus 0.5 is 5.0, which becomes 5.
		return (int) (value * scale + 0.5f);
	}

	public static int dpToPixel(Context context, int dps)
	{
		Resources r = context.getResources();
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
		return (int) (0.5f + px);
	}

	public static int spToPixel(Context context, int sps)
	{
		Resources r = context.getResources();
		// The sp unit also applies the user's font scale, which the dp form ignores. The result is
		// rounded half up in the same way.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sps, r.getDisplayMetrics());
		return (int) (0.5f + px);
	}

	// DLC check is disabled: always reports that no DLC is present.
	public static boolean checkDLC(Activity callingActivity)
	{
		boolean dlcOk = false;

		return  dlcOk;
	}

}
