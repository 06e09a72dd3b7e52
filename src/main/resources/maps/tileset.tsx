<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="32" tileheight="32">
 <image source="tileset.png" width="256" height="128"/>
 <tile id="1"><properties><property name="id" value="1"/><property name="friction" value="1"/><property name="width" value="40"/><property name="height" value="1"/></properties></tile>
 <tile id="2"><properties><property name="id" value="1"/><property name="friction" value="1"/><property name="width" value="20"/><property name="height" value="1"/></properties></tile>
 <tile id="3"><properties><property name="id" value="0"/></properties></tile>
 <tile id="4"><properties><property name="id" value="2"/><property name="width" value="1"/><property name="height" value="10"/></properties></tile>
 <tile id="5"><properties><property name="id" value="3"/><property name="friction" value="1"/><property name="width" value="4"/><property name="height" value="1"/><property name="clock" value="true"/><property name="speed" value="1"/></properties></tile>
 <tile id="6"><properties><property name="id" value="4"/><property name="friction" value="1"/><property name="width" value="3"/><property name="height" value="1"/><property name="range" value="3"/><property name="speed" value="2"/><property name="is_up" value="false"/></properties></tile>
 <tile id="7"><properties><property name="id" value="6"/><property name="friction" value="1"/><property name="width" value="4"/><property name="height" value="1"/><property name="angle" value="0.3"/></properties></tile>
 <tile id="8"><properties><property name="id" value="7"/><property name="friction" value="1"/></properties></tile>
 <tile id="9"><properties><property name="id" value="start"/></properties></tile>
 <tile id="10"><properties><property name="id" value="point"/></properties></tile>
 <tile id="11"><properties><property name="id" value="bottle"/></properties></tile>
 <tile id="12"><properties><property name="id" value="5"/></properties></tile>
 <tile id="13"><properties><property name="id" value="finish"/></properties></tile>
 <tile id="14"><properties><property name="id" value="window"/></properties></tile>
 <tile id="15"><properties><property name="id" value="opponent"/><property name="type" value="1"/></properties></tile>
 <tile id="16"><properties><property name="id" value="opponent"/><property name="type" value="2"/></properties></tile>
 <tile id="17"><properties><property name="id" value="opponent"/><property name="type" value="3"/></properties></tile>
 <tile id="18"><properties><property name="id" value="trigger"/><property name="spawn" value="1"/></properties></tile>
 <tile id="19"><properties><property name="id" value="trigger"/><property name="spawn" value="2"/></properties></tile>
 <tile id="20"><properties><property name="id" value="trigger"/><property name="spawn" value="3"/></properties></tile>
 <tile id="21"><properties><property name="id" value="lathern"/></properties></tile>
 <tile id="22"><properties><property name="id" value="conelight"/><property name="color" value="white"/><property name="lightangle" value="30"/><property name="direction" value="270"/><property name="range" value="8"/></properties></tile>
 <tile id="23"><properties><property name="id" value="pointlight"/><property name="color" value="red"/><property name="range" value="5"/></properties></tile>
 <tile id="24"><properties><property name="id" value="20"/></properties></tile>
 <tile id="25"><properties><property name="id" value="21"/></properties></tile>
 <tile id="26"><properties><property name="id" value="22"/></properties></tile>
 <tile id="27"><properties><property name="id" value="23"/></properties></tile>
</tileset>
