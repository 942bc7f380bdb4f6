package com.cydalin.bean;

public class AvatarBean {
	/**
	 * No field has an initializer, so each stays null until it is set.
	 */
	private String avatar;
	private String cc;
	private String timestamp;
	private String[] url;
	private String status;
	private String[] errMessage;

	private String vc;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getVc() {
		return vc;
	}

	public void setVc(String vc) {
		this.vc = vc;
	}

	@Override
	public String toString() {
		// errMessage is not printed.
		return "AvatarBean{" +
				"avatar='" + avatar + '\'' +
				", status='" + status + '\'' +
				", url='" + java.util.Arrays.toString(url) + '\'' +
				", cc='" + cc + '\'' +
				", timestamp='" + timestamp + '\'' +
				", vc='" + vc + '\'' +
				'}';
	}

	public String[] getUrl() {
		return url;
	}

	public void setUrl(String[] url) {
		this.url = url;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String[] getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String[] errMessage) {
		this.errMessage = errMessage;
	}
}
