/*
 * Holds one community row that LitePal stores and CityApartMentActivity queries by its City and
 * Community_Name columns; it is Serializable so instances can be passed as Serializable extras.
 * Fields are public and also reachable through getters and setters, with several near-duplicate id
 * and name fields kept as separate columns.
 */
package com.ixbeto.ynfl.ui.city_search.been;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ApartMentBean extends LitePalSupport implements Serializable {
    /**
     * CommunityId and Community_Id, like DistrictId and District_Id, are separate fields and so
     * separate columns; setting one does not fill the other.
     */
    public String CommunityId;
    public String DistrictId;
    public String CommuntiyName;//小区名称
    public String Point;
    public String PartnerUser;
    public String Real_Name;//真实姓名
    public String Steward;//管家
    /**
     * Three name fields exist (CommuntiyName, CommunityName, Community_Name); only Community_Name
     * is matched by the search in CityApartMentActivity.
     */
    public String CommunityName;//小区名称
    public String Province;//所在省
    /**
     * Compared for equality against the current city in every search, so rows need this set to be
     * listed.
     */
    public String City;//所在市
    public String District;//所在区
    public String Address;//所在地址
    public String ProvinceId;
    public String CityId;
    public String District_Id;
    public String Community_Id;
    /**
     * Matched with a LIKE substring pattern when the search box has text.
     */
    public String Community_Name;//小区名称

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getCommuntiyName() {
        return CommuntiyName;
    }

    public void setCommuntiyName(String communtiyName) {
        CommuntiyName = communtiyName;
    }

    public String getCommunity_Id() {
        return Community_Id;
    }

    public void setCommunity_Id(String community_Id) {
        this.Community_Id = community_Id;
    }

    public String getCommunity_Name() {
        return Community_Name;
    }

    public void setCommunity_Name(String community_Name) {
        this.Community_Name = community_Name;
    }

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        this.District_Id = district_Id;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(String provinceId) {
        ProvinceId = provinceId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getPartnerUser() {
        return PartnerUser;
    }

    public void setPartnerUser(String partnerUser) {
        PartnerUser = partnerUser;
    }

    public String getSteward() {
        return Steward;
    }

    public void setSteward(String steward) {
        Steward = steward;
    }


    /**
     * Lets an empty instance be created and filled through setters.
     */
    public ApartMentBean() {
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    /**
     * Fills CommunityId, CommunityName, City, District, Address and DistrictId only;
     * Community_Name stays null, so such an object saved as is will not match the name search.
     */
    public ApartMentBean(String communityId, String communityName, String city, String district, String address, String districtId) {
        CommunityId = communityId;
        CommunityName = communityName;
        City = city;
        District = district;
        Address = address;
        DistrictId = districtId;
    }

    public String getReal_Name() {
        return Real_Name;
    }

    public void setReal_Name(String real_Name) {
        this.Real_Name = real_Name;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

}
