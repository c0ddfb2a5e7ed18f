/*
 * Wraps a RealmTrainingCategory record and exposes its image, uid, position and title, plus three
 * relationships: a parent category, an ordered list of child categories, and trainings. Every
 * getter and setter reads or writes the wrapped realm object directly. Relationship getters turn
 * realm records back into wrappers through EntitiesFactory. Public relationship setters keep both
 * sides linked: the list that belongs to this category is changed here, and the protected
 * *InverseRelationship methods fix the other side without calling back, so the two sides do not
 * recurse into each other. updateWithMap fills attributes from a remote map whose keys are the
 * *_KEY constants.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.TrainingCategory;
import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmTrainingCategory;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suggested improvements:
 * - avoid creating a ImmutableList every time one wants to access to a to-many relationship
 */
public abstract class AbstractTrainingCategory extends RootObject
{
	public static final String ENTITY_NAME = "TrainingCategory";

	/**
	 * Attribute names on the local model; the matching remote keys are the *_KEY constants below,
	 * and they differ for uid (id) and position (order).
	 */
	public static final String IMAGE_ATTRIBUTE = "image";
	public static final String UID_ATTRIBUTE = "uid";
	public static final String POSITION_ATTRIBUTE = "position";
	public static final String TITLE_ATTRIBUTE = "title";

	public static final String PARENT_RELATIONSHIP = "parent";
	public static final String CHILDREN_RELATIONSHIP = "children";
	public static final String TRAININGS_RELATIONSHIP = "trainings";

	public static final Class REALM_CLASS = RealmTrainingCategory.class;

	private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();
	static
	{
		// Only the two to-many relationships are registered, so relationshipsKeyMapping returns
		// null for parent or for any unknown name.
		mapRelationshipsKeyMapping.put(CHILDREN_RELATIONSHIP, "children");
		mapRelationshipsKeyMapping.put(TRAININGS_RELATIONSHIP, "trainings");
	}

	public static String relationshipsKeyMapping(String rel)
	{
		return mapRelationshipsKeyMapping.get(rel);
	}

	public static String relationshipsMapping(String rel)
	{
		return mapRelationshipsMapping.get(rel);
	}

	// ------------------------------------------------------------//
	// region Realm Information,Constructors & Mapping
	// ------------------------------------------------------------//

	protected RealmTrainingCategory realmObject;

	/**
	 * All state lives in the given realm object and the wrapper keeps no copies of attribute
	 * values, so two wrappers over the same record see the same data.
	 */
	protected AbstractTrainingCategory(RealmTrainingCategory realmObject)
	{
		this.realmObject = realmObject;
	}

	// endregion

	// ------------------------------------------------------------//
	// region RemoteObject Information & Mapping
	// ------------------------------------------------------------//

	public static final String IMAGE_KEY = "image";
	/**
	 * Remote keys differ from attribute names here: the server's id fills uid and order fills
	 * position.
	 */
	public static final String UID_KEY = "id";
	public static final String POSITION_KEY = "order";
	public static final String TITLE_KEY = "title";

	// endregion

	// ------------------------------------------------------------//
	// region Initialization
	// ------------------------------------------------------------//

	@Override
	public void configureWithDefaultValues()
	{
		// Position 0 is the default order, so under compareTo a new category sorts before any
		// category with a positive position.
		this.setPosition(0);
	}

	// endregion

	// ------------------------------------------------------------//
	// region Update,serialization & deletion
	// ------------------------------------------------------------//

	@Override
	public void updateWithMap(Map<String, Object> dictionary)
	{
		// Each field is set only when its key is present and non-null, so a partial map leaves the
		// other fields as they were; the keys are written as literals that match the *_KEY
		// constants, so change both together.
		Object tmpValue = dictionary.get("image");
		if (tmpValue != null)
			this.setImage(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = dictionary.get("id");
		if (tmpValue != null)
			this.setUid(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = dictionary.get("order");
		if (tmpValue != null)
			this.setPosition(ValuesUtils.integerFromObject(tmpValue));
		tmpValue = dictionary.get("title");
		if (tmpValue != null)
			this.setTitle(ValuesUtils.stringFromObject(tmpValue));
	}

	@Override
	public Map<String, Object> convertToMap()
	{
		return null;
	}

	public int compareTo(TrainingCategory object)
	{
		// Orders by position ascending; wrapping both ints in Long only boxes them, so positions 2
		// and 5 give a negative result and this category sorts first, and equal positions give 0.
		int result = new Long(this.getPosition()).compareTo(new Long(object.getPosition()));
		return result;
	}

	/**
	 * Links are cleared before removeFromRealm so that the parent's children list, each child's
	 * parent and each training's category list no longer reference this record once it is gone.
	 */
	@Override
    public void delete()
    {
      // TODO : Verify
      this.setParentInverseRelationship(null);
      this.setChildren(null);
      this.setTrainings(null);
      this.realmObject.removeFromRealm();
    }

	// endregion

	// ------------------------------------------------------------//
	// region Getters
	// ------------------------------------------------------------//

	public String getImage()
	{
		return this.realmObject.getImage();
	}

	@Override
	public String getUid()
	{
		return this.realmObject.getUid();
	}

	public int getPosition()
	{
		return this.realmObject.getPosition();
	}

	public String getTitle()
	{
		return this.realmObject.getTitle();
	}

	public TrainingCategory getParent()
	{
    // A null parent stays null; otherwise EntitiesFactory wraps the realm parent, and the cast
    // expects the factory to return a TrainingCategory for a RealmTrainingCategory.
    return this.realmObject.getParent() == null ? null : (TrainingCategory) EntitiesFactory.entityForRealmObject(this.realmObject.getParent());
	}

	public ImmutableList<TrainingCategory> getChildren()
	{
    // A new list of fresh wrappers is built on every call, in the realm list's order; relationship
    // changes must go through the setters and add/remove methods, not through this list.
    List<TrainingCategory> res = new ArrayList<>();
    for(RealmTrainingCategory object : this.realmObject.getChildren())
      res.add((TrainingCategory) EntitiesFactory.entityForRealmObject(object));
		return new ImmutableList<>(res);
	}

  public ImmutableList<Training> getTrainings()
  {
    List<Training> res = new ArrayList<>();
    for(RealmTraining object : this.realmObject.getTrainings())
      res.add((Training) EntitiesFactory.entityForRealmObject(object));
    return new ImmutableList<>(res);
  }

	// endregion

	// ------------------------------------------------------------//
	// region Setters
	// ------------------------------------------------------------//

	public void setImage(String image)
	{
		this.realmObject.setImage(image);
	}

	public void setUid(String uid)
	{
		this.realmObject.setUid(uid);
	}

	public void setPosition(int position)
	{
		this.realmObject.setPosition(position);
	}

	public void setTitle(String title)
	{
		this.realmObject.setTitle(title);
	}

	/**
	 * Detaches from the current parent's children list, then points at the new parent without
	 * adding itself to that parent's list, because callers such as addChildrenObject and
	 * setChildren have already put the child there and adding again would duplicate it.
	 */
	protected void setParentInverseRelationship(AbstractTrainingCategory parent)
	{
		if (this.realmObject.getParent() != null)
			this.realmObject.getParent().getChildren().remove(this.realmObject);
		if (parent == null)
			this.realmObject.setParent(null);
		else
			this.realmObject.setParent(parent.realmObject);
	}

	/**
	 * Unlike the inverse variant, this also asks the new parent to add the child, which happens
	 * only if the child is absent; passing null only detaches.
	 */
	public void setParent(TrainingCategory parent)
	{
		if (this.realmObject.getParent() != null)
			this.realmObject.getParent().getChildren().remove(this.realmObject);
		if (parent == null)
			this.realmObject.setParent(null);
		else
		{
			this.realmObject.setParent(parent.realmObject);
			parent.setChildrenInverseRelationship(this);
		}
	}

	protected void setChildrenInverseRelationship(AbstractTrainingCategory children)
	{
		// The contains check keeps each child at most once in the list when setParent is called
		// again with the same parent.
		if (!this.realmObject.getChildren().contains(children.realmObject))
			this.realmObject.getChildren().add(children.realmObject);
	}

	/**
	 * Every current child is orphaned before the list is cleared, so no child keeps pointing here;
	 * then each new child is appended in order and unlinked from any previous parent, and null
	 * leaves no children.
	 */
	public void setChildren(List<TrainingCategory> childrenList)
	{
    RealmList<RealmTrainingCategory> realmList = this.realmObject.getChildren();
    for (RealmTrainingCategory category : realmList)
      category.setParent(null);
    realmList.clear();
		if (childrenList != null)
			for (AbstractTrainingCategory object : childrenList)
			{
				realmList.add(object.realmObject);
				object.setParentInverseRelationship(this);
			}
	}

	/**
	 * Appended without a duplicate check; the child's previous parent, if any, loses it through
	 * setParentInverseRelationship.
	 */
	public void addChildrenObject(TrainingCategory object)
	{
		this.realmObject.getChildren().add(object.realmObject);
		object.setParentInverseRelationship(this);
	}

	public void addChildrenList(List<TrainingCategory> list)
	{
		for (TrainingCategory object : list)
		{
			this.realmObject.getChildren().add(object.realmObject);
			object.setParentInverseRelationship(this);
		}
	}

	public void removeChildrenObject(TrainingCategory object)
	{
		// The child's parent is cleared only if the child was actually in this list, so removing
		// another category's child leaves its parent intact.
		if (this.realmObject.getChildren().remove(object.realmObject))
			object.setParentInverseRelationship(null);
	}


	public void removeChildrenList(List<TrainingCategory> list)
	{
		for (TrainingCategory object : list)
		{
			if (this.realmObject.getChildren().remove(object.realmObject))
				object.setParentInverseRelationship(null);
		}
	}

	public void insertChildrenObject(int location, TrainingCategory object)
	{
		// location follows the List index rule: 0 inserts first and the current size appends.
		this.realmObject.getChildren().add(location, object.realmObject);
		object.setParentInverseRelationship(this);
	}

	protected void setTrainingsInverseRelationship(AbstractTraining trainings)
	{
		// Called from the training side of the many-to-many link; the contains check prevents
		// duplicate entries.
		if (!this.realmObject.getTrainings().contains(trainings.realmObject))
			this.realmObject.getTrainings().add(trainings.realmObject);
	}

	/**
	 * Removes this category from every current training's category list before clearing, then
	 * links each new training both ways; null leaves no trainings.
	 */
	public void setTrainings(List<Training> trainingsList)
	{
    RealmList<RealmTraining> realmList = this.realmObject.getTrainings();
    for (RealmTraining object : realmList)
      object.getTrainingCategories().remove(this.realmObject);
    realmList.clear();
    if (trainingsList != null)
      for (AbstractTraining object : trainingsList)
      {
        realmList.add(object.realmObject);
        object.setTrainingCategoriesInverseRelationship(this);
      }
	}

	public void addTrainingsObject(Training object)
	{
		this.realmObject.getTrainings().add(object.realmObject);
		object.setTrainingCategoriesInverseRelationship(this);
	}

	public void addTrainingsList(List<Training> list)
	{
		for (Training object : list)
		{
			this.realmObject.getTrainings().add(object.realmObject);
			object.setTrainingCategoriesInverseRelationship(this);
		}
	}

	public void removeTrainingsObject(Training object)
	{
		// The back link is removed directly on the training's realm list, and only when the
		// training was linked here.
		if (this.realmObject.getTrainings().remove(object.realmObject))
			object.realmObject.getTrainingCategories().remove(this.realmObject);
	}


	public void removeTrainingsList(List<Training> list)
	{
		for (Training object : list)
		{
			if (this.realmObject.getTrainings().remove(object.realmObject))
				object.realmObject.getTrainingCategories().remove(this.realmObject);
		}
	}

	public void insertTrainingsObject(int location, Training object)
	{
		this.realmObject.getTrainings().add(location, object.realmObject);
		object.setTrainingCategoriesInverseRelationship(this);
	}

	// endregion

}
