package com.cydalin.bean;

/**
 * There are no setters, and only im_sign and im_id can be read back.
 */
public class IMInfoBean {
	private String im_sign;
	private String im_id;
	private String cc;
	private String timestamp;
	private String vc;
	private String member_id;
	private String create_time;
	private String expire_time;

	public String getIm_sign() {
		return im_sign;
	}

	public String getIm_id() {
		return im_id;
	}

}
