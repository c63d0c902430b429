/*
 * Bundles a province, city and area object, filled either all at once through the three-argument
 * constructor or step by step through the empty constructor and the setters.
 */
package com.example.decision.model.json;

public class ResultBean {
    private ProvinceData province;
    private CityData city;
    private AreaData area;

    public ResultBean(ProvinceData province, CityData city, AreaData area) {
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public ResultBean() {
    }

    public ProvinceData getProvince() {
        return province;
    }

    public void setProvince(ProvinceData province) {
        this.province = province;
    }

    public CityData getCity() {
        return city;
    }

    public void setCity(CityData city) {
        this.city = city;
    }

    public AreaData getArea() {
        return area;
    }

    public void setArea(AreaData area) {
        this.area = area;
    }

    @Override
    public String toString() {
        // Each part is concatenated through its own toString inside single quotes, so a null part
        // prints as 'null' rather than throwing.
        return "ProvinceBean{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                '}';
    }
}
