package com.dalveren.sz.mediasdk.template;

import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;
import com.dalveren.sz.mediasdk.template.entity.FilterEntity;
import com.dalveren.sz.mediasdk.template.entity.InputEntity;
import com.dalveren.sz.mediasdk.template.entity.InputGroupEntity;
import com.dalveren.sz.mediasdk.template.entity.ParamEntity;
import com.dalveren.sz.mediasdk.template.entity.SpliceEntity;
import com.dalveren.sz.mediasdk.template.entity.TransitionEntity;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads a template's XML files. Elements and attributes are named after the entity fields
 * (element names match case-insensitively):
 * Transition.xml and Splice.xml hold inputGroup elements, each with a transition (duration,
 * timestamp) or a splice and input elements (index); Filter.xml holds filter elements. Each of
 * these holds action elements (name, begin, end, fillRule, transformType, fShader, attenment),
 * an action holds animation elements (begin, end, transformType), and an animation a beginParam
 * and an endParam (param1 to param8). A missing file throws FileNotFoundException, a malformed
 * one IllegalStateException.
 */
public class TemplateParser {

    public List<InputGroupEntity> parseTransitions(String path) throws FileNotFoundException {
        return parseGroups(path);
    }

    public List<InputGroupEntity> parseSplices(String path) throws FileNotFoundException {
        return parseGroups(path);
    }

    public List<FilterEntity> parseFilters(String path) throws FileNotFoundException {
        List<FilterEntity> filters = new ArrayList<>();
        for (Element filterEl : children(readRoot(path), "filter")) {
            FilterEntity filter = new FilterEntity();
            filter.setActionList(parseActions(filterEl));
            filters.add(filter);
        }
        return filters;
    }

    private List<InputGroupEntity> parseGroups(String path) throws FileNotFoundException {
        List<InputGroupEntity> groups = new ArrayList<>();
        for (Element groupEl : children(readRoot(path), "inputGroup")) {
            InputGroupEntity group = new InputGroupEntity();
            Element transitionEl = firstChild(groupEl, "transition");
            if (transitionEl != null) {
                TransitionEntity transition = new TransitionEntity();
                transition.setDuration(longAttr(transitionEl, "duration"));
                transition.setTimestamp(longAttr(transitionEl, "timestamp"));
                transition.setActionList(parseActions(transitionEl));
                group.setTransitionEntity(transition);
            }
            Element spliceEl = firstChild(groupEl, "splice");
            if (spliceEl != null) {
                SpliceEntity splice = new SpliceEntity();
                splice.setActionList(parseActions(spliceEl));
                group.setSpliceEntity(splice);
            }
            List<InputEntity> inputs = new ArrayList<>();
            for (Element inputEl : children(groupEl, "input")) {
                InputEntity input = new InputEntity();
                input.setIndex((int) longAttr(inputEl, "index"));
                input.setActionList(parseActions(inputEl));
                inputs.add(input);
            }
            group.setInputEntityList(inputs);
            groups.add(group);
        }
        return groups;
    }

    private List<ActionEntity> parseActions(Element parent) {
        List<ActionEntity> actions = new ArrayList<>();
        for (Element actionEl : children(parent, "action")) {
            ActionEntity action = new ActionEntity();
            action.setName(stringAttr(actionEl, "name"));
            action.setBegin(longAttr(actionEl, "begin"));
            action.setEnd(longAttr(actionEl, "end"));
            action.setFillRule(stringAttr(actionEl, "fillRule"));
            action.setTransformType(stringAttr(actionEl, "transformType"));
            action.setfShader(stringAttr(actionEl, "fShader"));
            action.setAttenment(stringAttr(actionEl, "attenment"));
            List<AnimationEntity> animations = new ArrayList<>();
            for (Element animationEl : children(actionEl, "animation")) {
                AnimationEntity animation = new AnimationEntity();
                animation.setBegin(longAttr(animationEl, "begin"));
                animation.setEnd(longAttr(animationEl, "end"));
                animation.setTransformType(stringAttr(animationEl, "transformType"));
                Element beginParamEl = firstChild(animationEl, "beginParam");
                if (beginParamEl != null) {
                    animation.setBeginParamEntity(parseParams(beginParamEl));
                }
                Element endParamEl = firstChild(animationEl, "endParam");
                if (endParamEl != null) {
                    animation.setEndParamEntity(parseParams(endParamEl));
                }
                animations.add(animation);
            }
            action.setAnimationList(animations);
            actions.add(action);
        }
        return actions;
    }

    private ParamEntity parseParams(Element el) {
        ParamEntity params = new ParamEntity();
        params.setParam1(floatAttr(el, "param1"));
        params.setParam2(floatAttr(el, "param2"));
        params.setParam3(floatAttr(el, "param3"));
        params.setParam4(floatAttr(el, "param4"));
        params.setParam5(floatAttr(el, "param5"));
        params.setParam6(floatAttr(el, "param6"));
        params.setParam7(floatAttr(el, "param7"));
        params.setParam8(floatAttr(el, "param8"));
        return params;
    }

    private Element readRoot(String path) throws FileNotFoundException {
        InputStream in = new FileInputStream(path);
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot parse " + path, e);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
                // nothing left to read
            }
        }
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> result = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && name.equalsIgnoreCase(node.getNodeName())) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static Element firstChild(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String stringAttr(Element el, String name) {
        return el.hasAttribute(name) ? el.getAttribute(name) : null;
    }

    private static long longAttr(Element el, String name) {
        String value = el.getAttribute(name).trim();
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    private static float floatAttr(Element el, String name) {
        String value = el.getAttribute(name).trim();
        return value.isEmpty() ? 0f : Float.parseFloat(value);
    }
}
